/*
 * Wires the need-creation screen's views into CreatMainNeedActivity fields and routes taps on six
 * of them to the activity's single onClick handler, then undoes both in unbind. The constructor
 * looks up each view by resource id under the given source view and casts it to the field's type;
 * a missing view or wrong type throws at once. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are nulled. unbind
 * may run only once, and a second call throws.
 */
package com.talsatra.jdsys.page.mine.mainneed;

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

/**
 * Implements ButterKnife's Unbinder so the activity can release all its views in one call; the
 * target is held only between construction and unbind.
 */
public class CreatMainNeedActivity_ViewBinding implements Unbinder {
  private CreatMainNeedActivity target;

  /**
   * Each of the six view fields below keeps a clickable view, so unbind can remove its listener
   * even after the activity's own field for that view is cleared.
   */
  private View viewIndustryCategory;

  private View viewNeedName;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSave;

  private View viewAdd;

  public CreatMainNeedActivity_ViewBinding(CreatMainNeedActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreatMainNeedActivity_ViewBinding(final CreatMainNeedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    // findRequiredView followed by castView keeps the uncast view so it can be stored and given a
    // listener; the description string goes into the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_industry_category, "field 'llIndustryCategory' and method 'onClick'");
    target.llIndustryCategory = Utils.castView(view, R.id.ll_industry_category, "field 'llIndustryCategory'", LinearLayout.class);
    viewIndustryCategory = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once; every listener passes the tapped view,
    // letting onClick tell the six apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_name, "field 'llNeedName' and method 'onClick'");
    target.llNeedName = Utils.castView(view, R.id.ll_need_name, "field 'llNeedName'", LinearLayout.class);
    viewNeedName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvStartTime only shows text and gets no listener; taps land on the surrounding llStartTime
    // row instead.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler views are only assigned to fields here and get no click listener.
    target.rcvMaturity = Utils.findRequiredViewAsType(source, R.id.rcv_maturity, "field 'rcvMaturity'", RecyclerView.class);
    target.rcvCooperationMode = Utils.findRequiredViewAsType(source, R.id.rcv_cooperation_mode, "field 'rcvCooperationMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.tv_industry_category, "field 'tvIndustryCategory'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tvAdd is a TextView but is made clickable the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'rcvTag'", RecyclerView.class);
    // These two are cast to CustomEditText, so the views under these ids must be that class or a
    // subclass, or the cast throws.
    target.etNeedDeitls = Utils.findRequiredViewAsType(source, R.id.et_need_deitls, "field 'etNeedDeitls'", CustomEditText.class);
    target.etPs = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'etPs'", CustomEditText.class);
    target.rcvPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing, so a second unbind sees
    // null and throws instead of clearing twice.
    CreatMainNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llIndustryCategory = null;
    target.llNeedName = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.rcvMaturity = null;
    target.rcvCooperationMode = null;
    target.btSave = null;
    target.tvIndustryCategory = null;
    target.etName = null;
    target.tvAdd = null;
    target.rcvTag = null;
    target.etNeedDeitls = null;
    target.etPs = null;
    target.rcvPic = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the views.
    viewIndustryCategory.setOnClickListener(null);
    viewIndustryCategory = null;
    viewNeedName.setOnClickListener(null);
    viewNeedName = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
