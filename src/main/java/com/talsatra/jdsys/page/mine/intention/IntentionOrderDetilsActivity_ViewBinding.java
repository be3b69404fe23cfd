package com.talsatra.jdsys.page.mine.intention;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class IntentionOrderDetilsActivity_ViewBinding implements Unbinder {
  private IntentionOrderDetilsActivity target;

  private View btSaveView;

  public IntentionOrderDetilsActivity_ViewBinding(IntentionOrderDetilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentionOrderDetilsActivity_ViewBinding(final IntentionOrderDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderNeed = Utils.findRequiredViewAsType(source, R.id.order_need, "field 'orderNeed'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderDetils = Utils.findRequiredViewAsType(source, R.id.order_detils, "field 'orderDetils'", TextView.class);
    target.mainName = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'mainName'", TextView.class);
    target.mainType = Utils.findRequiredViewAsType(source, R.id.main_type, "field 'mainType'", TextView.class);
    target.mainContactName = Utils.findRequiredViewAsType(source, R.id.main_contact_name, "field 'mainContactName'", TextView.class);
    target.mainPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'mainPhone'", TextView.class);
    target.mainAddress = Utils.findRequiredViewAsType(source, R.id.main_address, "field 'mainAddress'", TextView.class);
    target.needName = Utils.findRequiredViewAsType(source, R.id.need_name, "field 'needName'", TextView.class);
    target.needType = Utils.findRequiredViewAsType(source, R.id.need_type, "field 'needType'", TextView.class);
    target.needContactName = Utils.findRequiredViewAsType(source, R.id.need_contact_name, "field 'needContactName'", TextView.class);
    target.needPhone = Utils.findRequiredViewAsType(source, R.id.need_phone, "field 'needPhone'", TextView.class);
    target.needAddress = Utils.findRequiredViewAsType(source, R.id.need_address, "field 'needAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntentionOrderDetilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.orderNo = null;
    target.orderNeed = null;
    target.orderType = null;
    target.orderDetils = null;
    target.mainName = null;
    target.mainType = null;
    target.mainContactName = null;
    target.mainPhone = null;
    target.mainAddress = null;
    target.needName = null;
    target.needType = null;
    target.needContactName = null;
    target.needPhone = null;
    target.needAddress = null;
    target.btSave = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
