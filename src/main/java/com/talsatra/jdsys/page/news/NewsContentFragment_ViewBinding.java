/*
 * Attaches a NewsContentFragment to its layout by finding the required list and refresh views by
 * id and assigning them to the fragment. unbind detaches the fragment by nulling both fields.
 */
package com.talsatra.jdsys.page.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsContentFragment_ViewBinding implements Unbinder {
  private NewsContentFragment target;

  public NewsContentFragment_ViewBinding(NewsContentFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this lookup throw with the field named in the
    // message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
