/*
 * ButterKnife binding for ActiviesManageContentFragment: the constructor looks up rcv and smt in
 * the inflated view, and unbind clears them again.
 */
package com.talsatra.jdsys.page.mine.acitivitymanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActiviesManageContentFragment_ViewBinding implements Unbinder {
  private ActiviesManageContentFragment target;

  public ActiviesManageContentFragment_ViewBinding(ActiviesManageContentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiviesManageContentFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
