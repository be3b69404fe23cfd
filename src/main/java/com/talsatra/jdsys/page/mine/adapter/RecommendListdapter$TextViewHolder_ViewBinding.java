/*
 * Generated ButterKnife binding that fills a RecommendListdapter.TextViewHolder's view fields from
 * its item view and clears them again. The constructor looks each view up by id and fails if one
 * is missing or of another type. unbind nulls every bound field and the stored target, so a second
 * unbind throws.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class RecommendListdapter$TextViewHolder_ViewBinding implements Unbinder {
  private RecommendListdapter.TextViewHolder target;

  public RecommendListdapter$TextViewHolder_ViewBinding(
      RecommendListdapter.TextViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTradesType = Utils.findRequiredViewAsType(source, R.id.tv_trades_type, "field 'tvTradesType'", TextView.class);
    // The tvSendBoy field is bound to the tv_cooperation_type view.
    target.tvSendBoy = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_type, "field 'tvSendBoy'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvColltion = Utils.findRequiredViewAsType(source, R.id.tv_colltion, "field 'tvColltion'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendListdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTradesType = null;
    target.tvSendBoy = null;
    target.rcv = null;
    target.tvColltion = null;
  }
}
