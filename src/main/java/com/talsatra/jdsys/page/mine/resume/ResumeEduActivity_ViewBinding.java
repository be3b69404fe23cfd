/*
 * Binds the education editor's layout views to fields on the activity it is given. The constructor
 * looks up each required view by id under a root view, casts it to the field's type and stores it
 * on the target. Five of those views also get a click listener that forwards to the target's
 * onClick(View), and the untyped reference to each is kept here. unbind() reverses all of this
 * once: it clears the target's fields and then removes the five listeners through the kept
 * references.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.Button;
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

public class ResumeEduActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind() sets it to null and uses that to reject a second
   * call.
   */
  private ResumeEduActivity target;

  /**
   * Kept so unbind() can still reach the view to remove its listener after target.etSchool has
   * been set to null; the other four View fields serve the same purpose.
   */
  private View etSchoolView;

  private View tvEducationView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View btDeleteView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public ResumeEduActivity_ViewBinding(ResumeEduActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can call back into it.
   */
  public ResumeEduActivity_ViewBinding(final ResumeEduActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    View view;
    // The view is fetched untyped first so that the same reference can be cast for the field, kept
    // for unbind() and given a listener; the description string is only used in the error raised
    // when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onClick'");
    target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", TextView.class);
    etSchoolView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so onClick
    // is not run again for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onClick'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up, type-checked and assigned; nothing else
    // keeps a reference to them.
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.rbIsWork = Utils.findRequiredViewAsType(source, R.id.rb_work_yes, "field 'rbIsWork'", RadioButton.class);
    target.rbNoWork = Utils.findRequiredViewAsType(source, R.id.rb_work_no, "field 'rbNoWork'", RadioButton.class);
    target.rgIsWork = Utils.findRequiredViewAsType(source, R.id.rg_is_work, "field 'rgIsWork'", RadioGroup.class);
    target.rbHaveCertificate = Utils.findRequiredViewAsType(source, R.id.rb_certificate_yes, "field 'rbHaveCertificate'", RadioButton.class);
    target.rbNoCertificate = Utils.findRequiredViewAsType(source, R.id.rb_certificate_no, "field 'rbNoCertificate'", RadioButton.class);
    target.rgCertificate = Utils.findRequiredViewAsType(source, R.id.rg_certificate, "field 'rgCertificate'", RadioGroup.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSchoolTime = Utils.findRequiredViewAsType(source, R.id.ll_school_time, "field 'llSchoolTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are cleared before listeners are removed. The listener removals use the saved View
   * references rather than the target's fields, which are already null at that point.
   */
  @Override
  public void unbind() {
    ResumeEduActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSchool = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.rbIsWork = null;
    target.rbNoWork = null;
    target.rgIsWork = null;
    target.rbHaveCertificate = null;
    target.rbNoCertificate = null;
    target.rgCertificate = null;
    target.etMajor = null;
    target.tvStartTime = null;
    target.llSchoolTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.btDelete = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity,
    // from the view.
    etSchoolView.setOnClickListener(null);
    etSchoolView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
