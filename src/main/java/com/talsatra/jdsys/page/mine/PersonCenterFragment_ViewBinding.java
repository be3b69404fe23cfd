/*
 * Connects PersonCenterFragment to its inflated layout. The constructor finds each required view
 * by id, assigns it to the fragment's matching field, and gives six views a debouncing click
 * listener that forwards to target.onClick. unbind clears those fields and listeners, and it
 * throws if called a second time.
 */
package com.talsatra.jdsys.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
   */
  private PersonCenterFragment target;

  /**
   * These references to the clickable views are kept only so unbind can detach their listeners.
   */
  private View civHeadClick;
  private View ivCodeClick;
  private View tvCreatMainInfoClick;
  private View llFenxiaoClick;
  private View ivSettingClick;
  private View ivImClick;

  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and puts the description string into
    // the error message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadClick = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // The fragment later replaces this listener with its own when the profile loads.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_creat_main_info, "field 'tvCreatMainInfo' and method 'onClick'");
    target.tvCreatMainInfo = Utils.castView(view, R.id.tv_creat_main_info, "field 'tvCreatMainInfo'", TextView.class);
    tvCreatMainInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUnCheck = Utils.findRequiredViewAsType(source, R.id.ll_un_check, "field 'llUnCheck'", LinearLayout.class);
    target.rcvBottom = Utils.findRequiredViewAsType(source, R.id.rcv_bottom, "field 'rcvBottom'", RecyclerView.class);
    target.tvMainManage = Utils.findRequiredViewAsType(source, R.id.tv_main_manage, "field 'tvMainManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenxiao, "field 'llFenxiao' and method 'onClick'");
    target.llFenxiao = Utils.castView(view, R.id.ll_fenxiao, "field 'llFenxiao'", ShadowLayout.class);
    llFenxiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShareCode = Utils.findRequiredViewAsType(source, R.id.ll_share_code, "field 'llShareCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_im, "field 'ivIm' and method 'onClick'");
    target.ivIm = Utils.castView(view, R.id.iv_im, "field 'ivIm'", ImageView.class);
    ivImClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    // statusBarView is a plain View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.llIsCheck = Utils.findRequiredViewAsType(source, R.id.ll_is_check, "field 'llIsCheck'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    PersonCenterFragment target = this.target;
    // A second call fails fast, because the fields and listeners below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvRealName = null;
    target.ivCode = null;
    target.rcvTop = null;
    target.tvCreatMainInfo = null;
    target.llUnCheck = null;
    target.rcvBottom = null;
    target.tvMainManage = null;
    target.llFenxiao = null;
    target.llShareCode = null;
    target.ivSetting = null;
    target.ivIm = null;
    target.smt = null;
    target.statusBarView = null;
    target.llIsCheck = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    civHeadClick.setOnClickListener(null);
    civHeadClick = null;
    ivCodeClick.setOnClickListener(null);
    ivCodeClick = null;
    tvCreatMainInfoClick.setOnClickListener(null);
    tvCreatMainInfoClick = null;
    llFenxiaoClick.setOnClickListener(null);
    llFenxiaoClick = null;
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    ivImClick.setOnClickListener(null);
    ivImClick = null;
  }
}
