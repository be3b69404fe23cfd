/*
 * Connects ResumeWorkActivity's bound fields and its onClick method to views in the activity's
 * layout. The constructor looks up each required view by id under source and casts it to the
 * field's type. For the four clickable views it also keeps a reference and installs a listener
 * that forwards to target.onClick. unbind undoes this by clearing the fields and listeners, and it
 * may run only once.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;

public class ResumeWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ResumeWorkActivity target;

  /**
   * Kept only so unbind can detach its click listener; each of the four clickable views has one
   * such field.
   */
  private View view7f090aac;

  private View view7f090aaa;

  private View view7f090aa8;

  private View view7f0900dc;

  public ResumeWorkActivity_ViewBinding(ResumeWorkActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeWorkActivity_ViewBinding(final ResumeWorkActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted description names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    View view;
    // Each clickable view is found once, cast for its field, stored for unbind, and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onClick'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    view7f090aac = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // cannot open two pickers or send two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvWorkPosition = Utils.findRequiredViewAsType(source, R.id.tv_work_position, "field 'tvWorkPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'tvWorkStartTime' and method 'onClick'");
    target.tvWorkStartTime = Utils.castView(view, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
    view7f090aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_end_time, "field 'tvWorkEndTime' and method 'onClick'");
    target.tvWorkEndTime = Utils.castView(view, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
    view7f090aa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etNeedDeitls = Utils.findRequiredViewAsType(source, R.id.et_need_deitls, "field 'etNeedDeitls'", CustomEditText.class);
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
    ResumeWorkActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer holds these views.
    target.toolbar = null;
    target.etCompanyName = null;
    target.tvWorkType = null;
    target.llEducation = null;
    target.tvWorkPosition = null;
    target.tvWorkStartTime = null;
    target.tvWorkEndTime = null;
    target.etMoney = null;
    target.etNeedDeitls = null;
    target.btDelete = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f090aac.setOnClickListener(null);
    view7f090aac = null;
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
    view7f090aa8.setOnClickListener(null);
    view7f090aa8 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
