/*
 * Binds the resume management screen's views to fields on the activity. The constructor assigns
 * fourteen fields by id from a root view. Five of those views, plus the root itself, get a click
 * listener; each kept reference lets unbind() remove that listener later. The five id-bound views
 * forward to onClick(View), while the root forwards to the no-argument onClick(). unbind() can run
 * only once: it nulls the fields first and then detaches all six listeners.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value there means the bindings were already cleared.
   */
  private ResumeManageActivity target;

  private View llInfoView;

  private View tvEduView;

  private View tvWorkView;

  private View tvProjectView;

  private View tvWantView;

  /**
   * The root view passed to the constructor. It is kept only so its listener can be removed in
   * unbind().
   */
  private View sourceView;

  public ResumeManageActivity_ViewBinding(ResumeManageActivity target) {
    // Falls back to the window's decor view as the root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeManageActivity_ViewBinding(final ResumeManageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    // The untyped view is cast for the field and also kept in llInfoView, so the listener can
    // still be reached after the field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // The debouncing wrapper drops rapid repeat taps before forwarding to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edu, "field 'tvEdu' and method 'onClick'");
    target.tvEdu = Utils.castView(view, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    tvEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_want, "field 'tvWant' and method 'onClick'");
    target.tvWant = Utils.castView(view, R.id.tv_want, "field 'tvWant'", TextView.class);
    tvWantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four lists are only looked up and assigned. Their adapters are set later by the activity
    // when resume data arrives.
    target.rcvEdu = Utils.findRequiredViewAsType(source, R.id.rcv_edu, "field 'rcvEdu'", RecyclerView.class);
    target.rcvWork = Utils.findRequiredViewAsType(source, R.id.rcv_work, "field 'rcvWork'", RecyclerView.class);
    target.rcvProject = Utils.findRequiredViewAsType(source, R.id.rcv_project, "field 'rcvProject'", RecyclerView.class);
    target.rcvIntent = Utils.findRequiredViewAsType(source, R.id.rcv_intent, "field 'rcvIntent'", RecyclerView.class);
    // The root itself receives the listener for the id-less handler. When the one-argument
    // constructor is used, this is the window's decor view.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which takes no view and so cannot tell where the tap
        // came from.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeManageActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.civHead = null;
    target.tvName = null;
    target.ivCode = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.tvEdu = null;
    target.tvWork = null;
    target.tvProject = null;
    target.tvWant = null;
    target.rcvEdu = null;
    target.rcvWork = null;
    target.rcvProject = null;
    target.rcvIntent = null;

    // Listeners are removed through the saved references, because the target's matching fields
    // were already set to null above.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    tvEduView.setOnClickListener(null);
    tvEduView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvWantView.setOnClickListener(null);
    tvWantView = null;
    // The root's listener holds the activity through the captured target, so detaching it lets the
    // root stop referencing the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
