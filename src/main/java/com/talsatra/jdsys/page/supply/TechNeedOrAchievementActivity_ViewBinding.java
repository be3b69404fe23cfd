/*
 * Connects the activity's view fields to the views found by id under a root view, and clears those
 * fields again in unbind. It follows ButterKnife's Unbinder contract, so a second unbind is
 * rejected.
 */
package com.talsatra.jdsys.page.supply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TechNeedOrAchievementActivity_ViewBinding implements Unbinder {
  private TechNeedOrAchievementActivity target;

  public TechNeedOrAchievementActivity_ViewBinding(TechNeedOrAchievementActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TechNeedOrAchievementActivity_ViewBinding(TechNeedOrAchievementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.cleanEt = Utils.findRequiredViewAsType(source, R.id.clean_et, "field 'cleanEt'", CleanableEditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TechNeedOrAchievementActivity target = this.target;
    // Nulls the stored target before clearing the fields, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.cleanEt = null;
    target.rcv = null;
    target.smt = null;
    target.ivToolbarLeft = null;
    target.ivBanner = null;
    target.tvBuy = null;
    target.appbar = null;
    target.tvTitle = null;
    target.llBanner = null;
    target.ll = null;
  }
}
