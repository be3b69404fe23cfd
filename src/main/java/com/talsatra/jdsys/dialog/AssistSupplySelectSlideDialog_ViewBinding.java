/*
 * Binds the fields of AssistSupplySelectSlideDialog to views found in a source view. It sends taps
 * on the area, industry, delete and confirm texts to the dialog's single onClick method, which
 * tells them apart by view id. The tapped views are kept in fields so unbind can detach their
 * listeners and clear every binding. Unbind may run only once.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class AssistSupplySelectSlideDialog_ViewBinding implements Unbinder {
  private AssistSupplySelectSlideDialog target;

  private View view7f090a29;

  private View view7f090a9c;

  private View view7f090a43;

  private View view7f090a8a;

  /**
   * Uses the window's decor view as the source, which finds the views only once content has been
   * set on the dialog; the dialog itself binds with its inflated root instead.
   */
  public AssistSupplySelectSlideDialog_ViewBinding(AssistSupplySelectSlideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistSupplySelectSlideDialog_ViewBinding(final AssistSupplySelectSlideDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, so every id bound here must
    // exist in the layout.
    target.viewOutside = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside'");
    view = Utils.findRequiredView(source, R.id.tv_area_select, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    view7f090a29 = view;
    // Each listener hands the tapped view to target.onClick, so a new clickable id also needs a
    // case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_select, "field 'tvTradeSelect' and method 'onClick'");
    target.tvTradeSelect = Utils.castView(view, R.id.tv_trade_select, "field 'tvTradeSelect'", TextView.class);
    view7f090a9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f090a8a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvOne = Utils.findRequiredViewAsType(source, R.id.rcv_one, "field 'rcvOne'", RecyclerView.class);
    target.rcvTwo = Utils.findRequiredViewAsType(source, R.id.rcv_two, "field 'rcvTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistSupplySelectSlideDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOutside = null;
    target.tvAreaSelect = null;
    target.tvTradeSelect = null;
    target.tvDelete = null;
    target.tvSure = null;
    target.rcvOne = null;
    target.rcvTwo = null;

    // Listeners are removed through the kept references, since the target's own fields were
    // already cleared above.
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f090a9c.setOnClickListener(null);
    view7f090a9c = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090a8a.setOnClickListener(null);
    view7f090a8a = null;
  }
}
