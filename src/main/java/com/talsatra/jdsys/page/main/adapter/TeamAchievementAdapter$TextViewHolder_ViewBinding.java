/*
 * Butter Knife binding for TeamAchievementAdapter.TextViewHolder. The constructor fills the
 * holder's five view fields from the inflated row. unbind clears those fields and may run only
 * once.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class TeamAchievementAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private TeamAchievementAdapter.TextViewHolder target;

  public TeamAchievementAdapter$TextViewHolder_ViewBinding(TeamAchievementAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTradesType = Utils.findRequiredViewAsType(source, R.id.tv_trades_type, "field 'tvTradesType'", TextView.class);
    // The tvSendBoy field is bound to the tv_cooperation_type view, so the field name and the view
    // ID differ.
    target.tvSendBoy = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_type, "field 'tvSendBoy'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvColltion = Utils.findRequiredViewAsType(source, R.id.tv_colltion, "field 'tvColltion'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAchievementAdapter.TextViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTradesType = null;
    target.tvSendBoy = null;
    target.rcv = null;
    target.tvColltion = null;
  }
}
