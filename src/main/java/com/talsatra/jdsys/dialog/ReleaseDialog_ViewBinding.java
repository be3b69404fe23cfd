/*
 * Binds ReleaseDialog's background and five entry views from a given source view and sends a tap
 * on any of them to the dialog's onClick, which picks the action by view id. Each tapped view is
 * also kept in a field so unbind can remove its listener after clearing the dialog's fields. A
 * second unbind throws.
 */
package com.talsatra.jdsys.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class ReleaseDialog_ViewBinding implements Unbinder {
  private ReleaseDialog target;

  private View view7f090928;

  private View view7f090a8f;

  private View view7f090a5f;

  private View view7f090a61;

  private View view7f090a78;

  private View view7f090a85;

  /**
   * Takes the source view explicitly; there is no constructor that derives it from the target.
   */
  public ReleaseDialog_ViewBinding(final ReleaseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent, so every view bound here, including entries
    // that initData may leave hidden, must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_background, "field 'rlBackground' and method 'onClick'");
    target.rlBackground = Utils.castView(view, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    view7f090928 = view;
    // Taps pass through DebouncingOnClickListener into target.onClick, so adding a clickable id
    // here also needs a case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tech, "field 'tvTechAcievment' and method 'onClick'");
    target.tvTechAcievment = Utils.castView(view, R.id.tv_tech, "field 'tvTechAcievment'", TextView.class);
    view7f090a8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need, "field 'tvTechNeed' and method 'onClick'");
    target.tvTechNeed = Utils.castView(view, R.id.tv_need, "field 'tvTechNeed'", TextView.class);
    view7f090a5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onClick'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    view7f090a61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume, "field 'tvResume' and method 'onClick'");
    target.tvResume = Utils.castView(view, R.id.tv_resume, "field 'tvResume'", TextView.class);
    view7f090a78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service entry is bound like the others; ReleaseDialog shows it for both the government
    // and service roles.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDialog target = this.target;
    // target is set to null first, so a repeated unbind fails at once with IllegalStateException
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.tvTechAcievment = null;
    target.tvTechNeed = null;
    target.tvNews = null;
    target.tvResume = null;
    target.tvService = null;

    // The kept view references are the only way left to reach the views, since the target's fields
    // were cleared just above; removing the listeners stops taps from reaching the dialog after
    // unbind.
    view7f090928.setOnClickListener(null);
    view7f090928 = null;
    view7f090a8f.setOnClickListener(null);
    view7f090a8f = null;
    view7f090a5f.setOnClickListener(null);
    view7f090a5f = null;
    view7f090a61.setOnClickListener(null);
    view7f090a61 = null;
    view7f090a78.setOnClickListener(null);
    view7f090a78 = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
  }
}
