/*
 * Fills the fragment's two @BindView fields from the inflated view and clears them again. The
 * constructor looks up R.id.rcv and R.id.smt in source as RecyclerView and SmartRefreshLayout,
 * failing if either is missing or of another type. unbind nulls both fields and drops the target.
 */
package com.talsatra.jdsys.page.mine.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendPeopleFragment_ViewBinding implements Unbinder {
  private RecommendPeopleFragment target;

  public RecommendPeopleFragment_ViewBinding(RecommendPeopleFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendPeopleFragment target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
