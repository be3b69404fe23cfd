/*
 * Connects a TechAchievementManageContentFragment to its inflated layout. The constructor looks up
 * the list and refresh views by id and stores them in the fragment's fields, and unbind clears
 * those fields so the fragment no longer holds the views.
 */
package com.talsatra.jdsys.page.mine.techachievement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TechAchievementManageContentFragment_ViewBinding implements Unbinder {
  private TechAchievementManageContentFragment target;

  public TechAchievementManageContentFragment_ViewBinding(
      TechAchievementManageContentFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TechAchievementManageContentFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
