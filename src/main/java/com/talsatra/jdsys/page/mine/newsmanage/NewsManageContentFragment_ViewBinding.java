/*
 * Connects NewsManageContentFragment's rcv and smt fields to their views in the inflated layout,
 * and clears both references again on unbind.
 */
package com.talsatra.jdsys.page.mine.newsmanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsManageContentFragment_ViewBinding implements Unbinder {
  private NewsManageContentFragment target;

  public NewsManageContentFragment_ViewBinding(NewsManageContentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.rcv or the view has another type, and the message names the
    // field.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsManageContentFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
