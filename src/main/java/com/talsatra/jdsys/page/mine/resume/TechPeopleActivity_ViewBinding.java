/*
 * Binds six views of a TechPeopleActivity layout into its fields, then releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Every lookup is required, so a missing id or a view of the wrong class fails
 * at construction. unbind may run only once: it drops the target reference first and then nulls
 * each bound field, and a second call throws IllegalStateException.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TechPeopleActivity_ViewBinding implements Unbinder {
  private TechPeopleActivity target;

  public TechPeopleActivity_ViewBinding(TechPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TechPeopleActivity_ViewBinding(TechPeopleActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the error message when this lookup fails.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    TechPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rcv = null;
    target.smt = null;
    target.ivToolbarLeft = null;
    target.ivBanner = null;
    target.tvBuy = null;
  }
}
