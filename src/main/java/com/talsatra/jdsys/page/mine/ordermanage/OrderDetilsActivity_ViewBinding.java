/*
 * Connects OrderDetilsActivity's bound fields and its onClick method to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it into the
 * activity's field. For tv_see, tv_add and tv_success it also installs a click listener that
 * forwards to target.onClick. unbind clears all of this and may run only once per binding.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class OrderDetilsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as released.
   */
  private OrderDetilsActivity target;

  /**
   * These three are kept only so unbind can remove the click listeners from them.
   */
  private View tvSeeView;
  private View tvAddView;
  private View tvSuccessView;

  @UiThread
  public OrderDetilsActivity_ViewBinding(OrderDetilsActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetilsActivity_ViewBinding(final OrderDetilsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type; the quoted text
    // names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderNeed = Utils.findRequiredViewAsType(source, R.id.order_need, "field 'orderNeed'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.supplyName = Utils.findRequiredViewAsType(source, R.id.supply_name, "field 'supplyName'", TextView.class);
    target.supplyType = Utils.findRequiredViewAsType(source, R.id.supply_type, "field 'supplyType'", TextView.class);
    target.supplyContactName = Utils.findRequiredViewAsType(source, R.id.supply_contact_name, "field 'supplyContactName'", TextView.class);
    target.supplyPhone = Utils.findRequiredViewAsType(source, R.id.supply_phone, "field 'supplyPhone'", TextView.class);
    target.supplyAddress = Utils.findRequiredViewAsType(source, R.id.supply_address, "field 'supplyAddress'", TextView.class);
    target.needName = Utils.findRequiredViewAsType(source, R.id.need_name, "field 'needName'", TextView.class);
    target.needType = Utils.findRequiredViewAsType(source, R.id.need_type, "field 'needType'", TextView.class);
    target.needContactName = Utils.findRequiredViewAsType(source, R.id.need_contact_name, "field 'needContactName'", TextView.class);
    target.needPhone = Utils.findRequiredViewAsType(source, R.id.need_phone, "field 'needPhone'", TextView.class);
    target.needAddress = Utils.findRequiredViewAsType(source, R.id.need_address, "field 'needAddress'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // Clickable views are fetched first and then cast, so the same view object serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    tvSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetilsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.orderNo = null;
    target.orderNeed = null;
    target.orderType = null;
    target.supplyName = null;
    target.supplyType = null;
    target.supplyContactName = null;
    target.supplyPhone = null;
    target.supplyAddress = null;
    target.needName = null;
    target.needType = null;
    target.needContactName = null;
    target.needPhone = null;
    target.needAddress = null;
    target.rcv = null;
    target.tvSee = null;
    target.tvAdd = null;
    target.tvSuccess = null;

    // Listeners are removed so the views no longer call back into the released activity.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSuccessView.setOnClickListener(null);
    tvSuccessView = null;
  }
}
