/*
 * Connects the activity's annotated fields and its click handler to views in a layout, and later
 * detaches them. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it on the target. For the five clickable views it also installs a debouncing
 * listener that forwards to target.onClick. unbind may run once after construction: it sets the
 * target's view fields to null and removes those listeners.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target and the five clickable views so that unbind can remove the listeners it
 * installed.
 */
public class ResumeBaseInfoActivity_ViewBinding implements Unbinder {
  private ResumeBaseInfoActivity target;

  private View civHeadClickView;

  private View llBirthdayClickView;

  private View llWorkTimeClickView;

  private View llIdAddressClickView;

  private View llNowAddressClickView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * content; the layout must already be in place.
   */
  public ResumeBaseInfoActivity_ViewBinding(ResumeBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing from source, the required-view lookups throw, with the description string
   * naming the field in the error.
   */
  public ResumeBaseInfoActivity_ViewBinding(final ResumeBaseInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    View view;
    // Each clickable view is looked up once, cast for its field, kept for unbind and given a
    // DebouncingOnClickListener. The listener passes the clicked view to onClick, whose switch on
    // the view's id picks the action.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners; the radio groups get theirs in the
    // activity's initData.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_time, "field 'llWorkTime' and method 'onClick'");
    target.llWorkTime = Utils.castView(view, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
    llWorkTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdAddress = Utils.findRequiredViewAsType(source, R.id.tv_id_address, "field 'tvIdAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_address, "field 'llIdAddress' and method 'onClick'");
    target.llIdAddress = Utils.castView(view, R.id.ll_id_address, "field 'llIdAddress'", LinearLayout.class);
    llIdAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNowAddress = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tvNowAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_now_address, "field 'llNowAddress' and method 'onClick'");
    target.llNowAddress = Utils.castView(view, R.id.ll_now_address, "field 'llNowAddress'", LinearLayout.class);
    llNowAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.rbWorkYes = Utils.findRequiredViewAsType(source, R.id.rb_work_yes, "field 'rbWorkYes'", RadioButton.class);
    target.rbWorkNo = Utils.findRequiredViewAsType(source, R.id.rb_work_no, "field 'rbWorkNo'", RadioButton.class);
    target.rgIsWork = Utils.findRequiredViewAsType(source, R.id.rg_is_work, "field 'rgIsWork'", RadioGroup.class);
    target.etNeedDeitls = Utils.findRequiredViewAsType(source, R.id.et_need_deitls, "field 'etNeedDeitls'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    ResumeBaseInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is reset.
    this.target = null;

    target.toolbar = null;
    target.civHead = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvWorkTime = null;
    target.llWorkTime = null;
    target.tvIdAddress = null;
    target.llIdAddress = null;
    target.tvNowAddress = null;
    target.llNowAddress = null;
    target.etPhone = null;
    target.etEmail = null;
    target.rbWorkYes = null;
    target.rbWorkNo = null;
    target.rgIsWork = null;
    target.etNeedDeitls = null;

    // Removing the listeners stops clicks from reaching the activity after release; the kept views
    // are then dropped.
    civHeadClickView.setOnClickListener(null);
    civHeadClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llWorkTimeClickView.setOnClickListener(null);
    llWorkTimeClickView = null;
    llIdAddressClickView.setOnClickListener(null);
    llIdAddressClickView = null;
    llNowAddressClickView.setOnClickListener(null);
    llNowAddressClickView = null;
  }
}
