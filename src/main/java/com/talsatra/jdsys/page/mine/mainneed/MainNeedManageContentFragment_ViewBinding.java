/*
 * Binds the fragment's recycler view and refresh layout by id from the given root, throwing if
 * either is missing, and nulls both in unbind, which may run only once.
 */
package com.talsatra.jdsys.page.mine.mainneed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainNeedManageContentFragment_ViewBinding implements Unbinder {
  private MainNeedManageContentFragment target;

  public MainNeedManageContentFragment_ViewBinding(MainNeedManageContentFragment target,
      View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainNeedManageContentFragment target = this.target;
    // Nulling the target before clearing makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.smt = null;
  }
}
