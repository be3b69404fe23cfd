/*
 * Attaches a TrendsContentFragment to its layout by assigning the required list view to rcv.
 * unbind releases the view by nulling that field.
 */
package com.talsatra.jdsys.page.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class TrendsContentFragment_ViewBinding implements Unbinder {
  private TrendsContentFragment target;

  public TrendsContentFragment_ViewBinding(TrendsContentFragment target, View source) {
    this.target = target;

    // Looks up rcv in the layout the fragment returns from getLayout, which is the same layout
    // NewsContentFragment uses.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrendsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
