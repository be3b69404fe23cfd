/*
 * Binds LoginActivity's @BindView fields and @OnClick handler with ButterKnife. The constructor
 * looks up each id in a source view and assigns the view to the matching field. It fails if an id
 * is missing or the view has the wrong type. Five clickable views get a DebouncingOnClickListener
 * that forwards to LoginActivity.onClick. Those views are kept so unbind can detach their
 * listeners. unbind clears every bound field on the activity and removes the listeners, and it may
 * run only once.
 */
package com.talsatra.jdsys.page.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvLoginView;
  private View tvGetCheckView;
  private View ivWechatView;
  private View ivAlipayView;
  private View tvForgetPasswordView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvErrorName = Utils.findRequiredViewAsType(source, R.id.tv_error_name, "field 'tvErrorName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tv_error_password, "field 'tvErrorPassword'", TextView.class);
    // One variable is reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
    target.etCheckUsername = Utils.findRequiredViewAsType(source, R.id.et_check_username, "field 'etCheckUsername'", EditText.class);
    target.tvCheckErrorName = Utils.findRequiredViewAsType(source, R.id.tv_check_error_name, "field 'tvCheckErrorName'", TextView.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_check, "field 'tvGetCheck' and method 'onClick'");
    target.tvGetCheck = Utils.castView(view, R.id.tv_get_check, "field 'tvGetCheck'", TextView.class);
    tvGetCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChecknumLogin = Utils.findRequiredViewAsType(source, R.id.ll_checknum_login, "field 'llChecknumLogin'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onClick'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    ivAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetils = Utils.findRequiredViewAsType(source, R.id.tv_detils, "field 'tvDetils'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tabId = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabId'", XTabLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulled target.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.etUsername = null;
    target.tvErrorName = null;
    target.etPassword = null;
    target.tvErrorPassword = null;
    target.tvLogin = null;
    target.llPasswordLogin = null;
    target.etCheckUsername = null;
    target.tvCheckErrorName = null;
    target.etCheckNum = null;
    target.tvGetCheck = null;
    target.llChecknumLogin = null;
    target.cb = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.tvForgetPassword = null;
    target.tvDetils = null;
    target.tvRegister = null;
    target.tabId = null;

    // Each listener captures the activity, so removing the listeners stops the views from keeping
    // it reachable.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetCheckView.setOnClickListener(null);
    tvGetCheckView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
