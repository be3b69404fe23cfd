/*
 * Connects TeamFragment's four view fields to the views with matching ids in a given root view and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field.
 */
package com.talsatra.jdsys.page.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.cleanEt = Utils.findRequiredViewAsType(source, R.id.clean_et, "field 'cleanEt'", CleanableEditText.class);
    target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rcv = null;
    target.cleanEt = null;
    target.smt = null;
  }
}
