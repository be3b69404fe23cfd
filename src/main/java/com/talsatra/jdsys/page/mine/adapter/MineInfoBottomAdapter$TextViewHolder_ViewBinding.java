/*
 * ButterKnife binding for MineInfoBottomAdapter.TextViewHolder: it fills civHead and tvName from a
 * row view and nulls them on unbind.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class MineInfoBottomAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private MineInfoBottomAdapter.TextViewHolder target;

  public MineInfoBottomAdapter$TextViewHolder_ViewBinding(
      MineInfoBottomAdapter.TextViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not an ImageView, naming the field in
    // the message.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_main_manage, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInfoBottomAdapter.TextViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
  }
}
