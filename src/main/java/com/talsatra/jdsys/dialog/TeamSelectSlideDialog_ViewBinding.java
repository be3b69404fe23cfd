/*
 * Binds the team filter dialog's fields to views found under a source view and sends clicks on the
 * industry, area, delete and confirm views to the dialog's onClick. The team grid, its wrapper
 * layout and the blank area are only looked up and cast, with no click binding. The four clickable
 * views are kept here so unbind can remove their listeners, after which every bound field on the
 * dialog is set back to null.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class TeamSelectSlideDialog_ViewBinding implements Unbinder {
  private TeamSelectSlideDialog target;

  private View tradeSelectView;

  private View areaSelectView;

  private View deleteView;

  private View sureView;

  public TeamSelectSlideDialog_ViewBinding(TeamSelectSlideDialog target) {
    // Searches the window's decor view, which holds the layout only after setContentView. The
    // dialog instead binds with its inflated root view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamSelectSlideDialog_ViewBinding(final TeamSelectSlideDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names the field that required it.
    target.viewOutside = Utils.findRequiredView(source, R.id.view_outside, "field 'viewOutside'");
    target.rcvTeam = Utils.findRequiredViewAsType(source, R.id.rcv_team, "field 'rcvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_trade_select, "field 'tvTradeSelect' and method 'onClick'");
    target.tvTradeSelect = Utils.castView(view, R.id.tv_trade_select, "field 'tvTradeSelect'", TextView.class);
    tradeSelectView = view;
    // Debounced so a rapid double tap calls the dialog's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_select, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tv_area_select, "field 'tvAreaSelect'", TextView.class);
    areaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // llTeam must be set before onCreate toggles its visibility, which ButterKnife.bind guarantees
    // because binding runs first.
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamSelectSlideDialog target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOutside = null;
    target.rcvTeam = null;
    target.tvTradeSelect = null;
    target.tvAreaSelect = null;
    target.tvDelete = null;
    target.tvSure = null;
    target.llTeam = null;

    // Removing the listeners releases the views' references to the dialog.
    tradeSelectView.setOnClickListener(null);
    tradeSelectView = null;
    areaSelectView.setOnClickListener(null);
    areaSelectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
