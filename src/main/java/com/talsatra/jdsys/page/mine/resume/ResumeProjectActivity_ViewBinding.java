/*
 * Connects ResumeProjectActivity's annotated fields to views in its layout and sends clicks on the
 * start time, end time and delete views to its onClick. The constructor looks up each view by id
 * under the given root, failing at once when a required view is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener once; a second call throws.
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
import com.talsatra.jdsys.view.EditTextCount;

public class ResumeProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private ResumeProjectActivity target;

  /**
   * Start-time view, kept only so unbind can remove its click listener.
   */
  private View view7f090a72;

  /**
   * End-time view, kept only so unbind can remove its click listener.
   */
  private View view7f090a71;

  /**
   * Delete button, kept only so unbind can remove its click listener.
   */
  private View view7f0900dc;

  public ResumeProjectActivity_ViewBinding(ResumeProjectActivity target) {
    // When no root is given, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeProjectActivity_ViewBinding(final ResumeProjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not the given type; the quoted field name
    // appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_project_start_time, "field 'tvProjectStartTime' and method 'onClick'");
    target.tvProjectStartTime = Utils.castView(view, R.id.tv_project_start_time, "field 'tvProjectStartTime'", TextView.class);
    view7f090a72 = view;
    // The debouncing listener ignores a repeated click that arrives before the earlier one is
    // handled, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_end_time, "field 'tvProjectEndTime' and method 'onClick'");
    target.tvProjectEndTime = Utils.castView(view, R.id.tv_project_end_time, "field 'tvProjectEndTime'", TextView.class);
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNeedDeitls = Utils.findRequiredViewAsType(source, R.id.et_need_deitls, "field 'etNeedDeitls'", EditTextCount.class);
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
    ResumeProjectActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etProjectName = null;
    target.tvProjectStartTime = null;
    target.tvProjectEndTime = null;
    target.etNeedDeitls = null;
    target.btDelete = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view7f090a72.setOnClickListener(null);
    view7f090a72 = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
