/*
 * Attaches the activity's view fields to views found under a root view. Six views get debounced
 * click listeners that forward to the activity's onClick. Every lookup is required and cast to the
 * field's type. unbind clears all fields and detaches the listeners, and may run only once.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;

public class CreatAssisMainNeedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CreatAssisMainNeedActivity target;

  /**
   * References to the six clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090a89;

  private View view7f09077a;

  private View view7f090774;

  private View view7f090a21;

  private View view7f090a20;

  private View view7f0900dd;

  public CreatAssisMainNeedActivity_ViewBinding(CreatAssisMainNeedActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CreatAssisMainNeedActivity_ViewBinding(final CreatAssisMainNeedActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it to the field type. The quoted text names the field in the
    // error if the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    // Clickable views are looked up once, cast for the field, stored for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_supplt_type, "field 'tvSuppltType' and method 'onClick'");
    target.tvSuppltType = Utils.castView(view, R.id.tv_supplt_type, "field 'tvSuppltType'", TextView.class);
    view7f090a89 = view;
    // The debouncing listener ignores a click that arrives while a previous click from any bound
    // view is still being handled, then calls the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_need_name, "field 'llNeedName' and method 'onClick'");
    target.llNeedName = Utils.castView(view, R.id.ll_need_name, "field 'llNeedName'", LinearLayout.class);
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.tv_industry_category, "field 'tvIndustryCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry_category, "field 'llIndustryCategory' and method 'onClick'");
    target.llIndustryCategory = Utils.castView(view, R.id.ll_industry_category, "field 'llIndustryCategory'", LinearLayout.class);
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view7f090a20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvCooperationMode = Utils.findRequiredViewAsType(source, R.id.rcv_cooperation_mode, "field 'rcvCooperationMode'", RecyclerView.class);
    target.etNeedDeitls = Utils.findRequiredViewAsType(source, R.id.et_need_deitls, "field 'etNeedDeitls'", CustomEditText.class);
    target.etPs = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'etPs'", CustomEditText.class);
    target.rcvPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only receive fields; they have no listeners here.
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcvTag'", RecyclerView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreatAssisMainNeedActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding views after unbind.
    target.toolbar = null;
    target.tvSuppltType = null;
    target.etName = null;
    target.llNeedName = null;
    target.tvIndustryCategory = null;
    target.llIndustryCategory = null;
    target.tvAddress = null;
    target.tvAdd = null;
    target.rcvCooperationMode = null;
    target.etNeedDeitls = null;
    target.etPs = null;
    target.rcvPic = null;
    target.btSave = null;
    target.rcvTag = null;
    target.tvService = null;
    target.llService = null;

    // Detaches each click listener before dropping the reference, so the views no longer call back
    // into the activity.
    view7f090a89.setOnClickListener(null);
    view7f090a89 = null;
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090a20.setOnClickListener(null);
    view7f090a20 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
