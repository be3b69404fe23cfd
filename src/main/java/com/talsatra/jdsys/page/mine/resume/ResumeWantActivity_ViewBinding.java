/*
 * Connects ResumeWantActivity's annotated fields to views in its layout and sends clicks on the
 * industry, city and delete views to its onClick. Each view is looked up by id under the given
 * root, and a missing view or a view of the wrong type throws at once. The three clickable views
 * are kept so that unbind can detach their listeners. unbind clears every bound field and listener
 * exactly once and throws if called again.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class ResumeWantActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private ResumeWantActivity target;

  /**
   * Industry view, kept only so unbind can remove its click listener.
   */
  private View view7f090aa5;

  /**
   * City view, kept only so unbind can remove its click listener.
   */
  private View view7f090aa3;

  /**
   * Delete button, kept only so unbind can remove its click listener.
   */
  private View view7f0900dc;

  public ResumeWantActivity_ViewBinding(ResumeWantActivity target) {
    // When no root is given, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeWantActivity_ViewBinding(final ResumeWantActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not the given type; the quoted field name
    // appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.tvWantPosition = Utils.findRequiredViewAsType(source, R.id.tv_want_position, "field 'tvWantPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_want_type, "field 'tvWantType' and method 'onClick'");
    target.tvWantType = Utils.castView(view, R.id.tv_want_type, "field 'tvWantType'", TextView.class);
    view7f090aa5 = view;
    // The debouncing listener ignores a repeated click that arrives before the earlier one is
    // handled, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want_city, "field 'tvWantCity' and method 'onClick'");
    target.tvWantCity = Utils.castView(view, R.id.tv_want_city, "field 'tvWantCity'", TextView.class);
    view7f090aa3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWantMoneyStart = Utils.findRequiredViewAsType(source, R.id.et_want_money_start, "field 'etWantMoneyStart'", EditText.class);
    target.etWantMoneyEnd = Utils.findRequiredViewAsType(source, R.id.et_want_money_end, "field 'etWantMoneyEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeWantActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWantPosition = null;
    target.tvWantType = null;
    target.tvWantCity = null;
    target.etWantMoneyStart = null;
    target.etWantMoneyEnd = null;
    target.btDelete = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
    view7f090aa3.setOnClickListener(null);
    view7f090aa3 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
