/*
 * Binds each annotated view of ActivityActivity to its field by id, and unbind sets those fields
 * back to null. Each lookup requires its id to exist with the stated type.
 */
package com.talsatra.jdsys.page.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityActivity_ViewBinding implements Unbinder {
  private ActivityActivity target;

  public ActivityActivity_ViewBinding(ActivityActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityActivity_ViewBinding(ActivityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is another type; the quoted
    // field name goes into that error.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    target.cleanEt = Utils.findRequiredViewAsType(source, R.id.clean_et, "field 'cleanEt'", CleanableEditText.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ActivityActivity target = this.target;
    // A second unbind call throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.tvSelect = null;
    target.rcv = null;
    target.smt = null;
    target.cleanEt = null;
    target.ivToolbarLeft = null;
    target.ivBanner = null;
    target.appbar = null;
  }
}
