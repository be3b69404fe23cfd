/*
 * Fills RecommendManageContentFragment's rcv and smt fields with views found by id in a given root
 * view, and clears them on unbind. Construction fails if either view is missing or has another
 * type.
 */
package com.talsatra.jdsys.page.mine.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendManageContentFragment_ViewBinding implements Unbinder {
  private RecommendManageContentFragment target;

  public RecommendManageContentFragment_ViewBinding(RecommendManageContentFragment target,
      View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendManageContentFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
