/*
 * ButterKnife binding for NewsManageAdapter.TextViewHolder: it looks up the cover image, four text
 * fields and four action buttons in a row view, and nulls them all on unbind.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CustomRoundImageView;

public class NewsManageAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private NewsManageAdapter.TextViewHolder target;

  public NewsManageAdapter$TextViewHolder_ViewBinding(NewsManageAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, naming the field in the
    // message.
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", CustomRoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTradesType = Utils.findRequiredViewAsType(source, R.id.tv_trades_type, "field 'tvTradesType'", TextView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    target.tvMaturity = Utils.findRequiredViewAsType(source, R.id.tv_maturity, "field 'tvMaturity'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsManageAdapter.TextViewHolder target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the holder does not keep the row's views.
    target.roundIv = null;
    target.tvTitle = null;
    target.tvTradesType = null;
    target.tvWhere = null;
    target.tvMaturity = null;
    target.tvSend = null;
    target.tvChange = null;
    target.tvDelete = null;
    target.tvDown = null;
  }
}
