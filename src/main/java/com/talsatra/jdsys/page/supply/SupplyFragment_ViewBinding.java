/*
 * Links views in the fragment's inflated layout to SupplyFragment's fields and sends clicks on
 * both tech tiles to its onClick. unbind reverses this by clearing the fields and removing the
 * listeners. The source view must already contain every id used here.
 */
package com.talsatra.jdsys.page.supply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * The left tile is kept here so unbind can detach its click listener; the next field does the
   * same for the right tile.
   */
  private View view7f090787;

  private View view7f090788;

  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    // The find methods throw when an id is missing from the layout or the view has the wrong type,
    // so a broken layout fails here, not later.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_tech_left, "field 'llTechLeft' and method 'onClick'");
    target.llTechLeft = Utils.castView(view, R.id.ll_tech_left, "field 'llTechLeft'", LinearLayout.class);
    view7f090787 = view;
    // The debouncing listener ignores clicks that come too close together, so a quick double tap
    // starts only one SupplyHallActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tech_right, "field 'llTechRight' and method 'onClick'");
    target.llTechRight = Utils.castView(view, R.id.ll_tech_right, "field 'llTechRight'", LinearLayout.class);
    view7f090788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    target.rcvDown = Utils.findRequiredViewAsType(source, R.id.rcv_down, "field 'rcvDown'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of doing the same work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.llTechLeft = null;
    target.llTechRight = null;
    target.rcvTop = null;
    target.rcvDown = null;
    target.smt = null;

    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
  }
}
