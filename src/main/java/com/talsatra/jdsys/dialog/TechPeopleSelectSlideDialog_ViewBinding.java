/*
 * Wires the layout's views into the dialog's package-visible fields and routes taps on the four
 * text views to the dialog's onClick. Each clickable view is kept in a field of this class so that
 * unbind can remove its listener later. Unbind drops those references and can only run once per
 * binding.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class TechPeopleSelectSlideDialog_ViewBinding implements Unbinder {
  private TechPeopleSelectSlideDialog target;

  private View viewAreaSelect;

  private View viewTradeSelect;

  private View viewDelete;

  private View viewSure;

  /**
   * Uses the window's decor view as the search root. The dialog itself binds through the
   * two-argument form, passing its inflated root.
   */
  public TechPeopleSelectSlideDialog_ViewBinding(TechPeopleSelectSlideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TechPeopleSelectSlideDialog_ViewBinding(final TechPeopleSelectSlideDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id.
    target.viewOutside = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside'");
    target.rcvEdu = Utils.findRequiredViewAsType(source, R.id.rcv_edu, "field 'rcvEdu'", RecyclerView.class);
    // The grid with the rcv_area id is stored in the rcvYear field.
    target.rcvYear = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvYear'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_select, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    viewAreaSelect = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_select, "field 'tvTradeSelect' and method 'onClick'");
    target.tvTradeSelect = Utils.castView(view, R.id.tv_trade_select, "field 'tvTradeSelect'", TextView.class);
    viewTradeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TechPeopleSelectSlideDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOutside = null;
    target.rcvEdu = null;
    target.rcvYear = null;
    target.tvAreaSelect = null;
    target.tvTradeSelect = null;
    target.tvDelete = null;
    target.tvSure = null;

    // Listeners are removed from the stored views, since the target's own fields were already
    // nulled above.
    viewAreaSelect.setOnClickListener(null);
    viewAreaSelect = null;
    viewTradeSelect.setOnClickListener(null);
    viewTradeSelect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
