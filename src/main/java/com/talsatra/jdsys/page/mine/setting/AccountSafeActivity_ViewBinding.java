/*
 * Wires the account screen's views and clicks. It looks up the toolbar, two rows and the phone
 * label into the activity's fields, and gives five rows a debounced click listener that forwards
 * to the activity's single onClick. The privacy, delete and test rows have no field in the
 * activity, so only this class holds them, which lets unbind detach their listeners. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * These five fields keep each clickable row so that unbind can remove its listener and then drop
   * the reference.
   */
  private View llChangePhoneView;

  private View llChangePasswordView;

  private View llPrivacyView;

  private View llDeleteView;

  private View llTestView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    View view;
    // The row is found once as a plain View. It is then cast for the field and reused for the
    // listener, so both refer to the same object. A view of the wrong class makes castView fail
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "field 'llChangePhone' and method 'onClick'");
    target.llChangePhone = Utils.castView(view, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    llChangePhoneView = view;
    // DebouncingOnClickListener ignores taps that come too close together, so a quick double tap
    // does not open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onClick'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test, "method 'onClick'");
    llTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llChangePhone = null;
    target.llChangePassword = null;
    target.tvPhone = null;

    // Clearing each listener removes the link from the row back to the activity through the
    // anonymous listener class.
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llTestView.setOnClickListener(null);
    llTestView = null;
  }
}
