/*
 * Assigns the team fragment's rcv and smt from the inflated view by id, failing if either is
 * missing or of another type. unbind nulls both fields and the target.
 */
package com.talsatra.jdsys.page.mine.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendTeamFragment_ViewBinding implements Unbinder {
  private RecommendTeamFragment target;

  public RecommendTeamFragment_ViewBinding(RecommendTeamFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendTeamFragment target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
