/*
 * Connects the filter dialog's fields to views found under a source view and routes clicks on the
 * area, industry, delete and confirm views to the dialog's onClick. The constructor looks up every
 * required view and casts it to its field type. It keeps each clickable view in its own field so
 * unbind can detach the listeners later. unbind clears the dialog's fields and listeners, and it
 * may run only once.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class SupplySelectSlideDialog_ViewBinding implements Unbinder {
  private SupplySelectSlideDialog target;

  private View areaSelectView;

  private View tradeSelectView;

  private View deleteView;

  private View sureView;

  public SupplySelectSlideDialog_ViewBinding(SupplySelectSlideDialog target) {
    // Looks in the window's decor view, so it works only after the content view has been set. The
    // dialog itself binds against its inflated root through the two-argument form instead.
    this(target, target.getWindow().getDecorView());
  }

  public SupplySelectSlideDialog_ViewBinding(final SupplySelectSlideDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_area_select, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    areaSelectView = view;
    // The debouncing listener keeps a quick repeated tap from running onClick twice, for example
    // opening two address pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_select, "field 'tvTradeSelect' and method 'onClick'");
    target.tvTradeSelect = Utils.castView(view, R.id.tv_trade_select, "field 'tvTradeSelect'", TextView.class);
    tradeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grids get no click binding here, so no view reference is kept for them.
    target.rcvMaturity = Utils.findRequiredViewAsType(source, R.id.rcv_maturity, "field 'rcvMaturity'", RecyclerView.class);
    target.rcvCooperationType = Utils.findRequiredViewAsType(source, R.id.rcv_cooperation_type, "field 'rcvCooperationType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is set here. Its click handler is attached in the dialog's onCreate.
    target.viewOutside = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside'");
  }

  @Override
  public void unbind() {
    SupplySelectSlideDialog target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaSelect = null;
    target.tvTradeSelect = null;
    target.rcvMaturity = null;
    target.rcvCooperationType = null;
    target.tvDelete = null;
    target.tvSure = null;
    target.viewOutside = null;

    // Detaches the listeners so the views no longer hold a reference to the dialog.
    areaSelectView.setOnClickListener(null);
    areaSelectView = null;
    tradeSelectView.setOnClickListener(null);
    tradeSelectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
