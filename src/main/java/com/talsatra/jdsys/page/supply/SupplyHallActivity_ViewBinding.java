/*
 * Links SupplyHallActivity's fields to the views in its layout, and clears them again in unbind.
 * No click handlers are wired here; the activity sets its listeners itself. The constructor must
 * run after the content view is set.
 */
package com.talsatra.jdsys.page.supply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CleanableEditText;
import com.talsatra.jdsys.view.CommonToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SupplyHallActivity_ViewBinding implements Unbinder {
  private SupplyHallActivity target;

  public SupplyHallActivity_ViewBinding(SupplyHallActivity target) {
    // The one-argument form searches the window's decor view, so ids are looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyHallActivity_ViewBinding(SupplyHallActivity target, View source) {
    this.target = target;

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    target.cleanEt = Utils.findRequiredViewAsType(source, R.id.clean_et, "field 'cleanEt'", CleanableEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
  }

  @Override
  public void unbind() {
    SupplyHallActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.tvSelect = null;
    target.rcv = null;
    target.smt = null;
    target.cleanEt = null;
    target.toolbar = null;
  }
}
