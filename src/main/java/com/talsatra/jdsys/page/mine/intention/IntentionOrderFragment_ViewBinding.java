package com.talsatra.jdsys.page.mine.intention;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;

public class IntentionOrderFragment_ViewBinding implements Unbinder {
  private IntentionOrderFragment target;

  public IntentionOrderFragment_ViewBinding(IntentionOrderFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'vp'", ViewPager.class);
    target.tabId = Utils.findRequiredViewAsType(source, R.id.tab_id, "field 'tabId'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntentionOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabId = null;
  }
}
