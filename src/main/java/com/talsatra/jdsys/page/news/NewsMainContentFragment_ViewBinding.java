/*
 * Attaches a NewsMainContentFragment to its layout by assigning the required list view to its rcv
 * field. unbind nulls that field so the fragment stops holding the view.
 */
package com.talsatra.jdsys.page.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class NewsMainContentFragment_ViewBinding implements Unbinder {
  private NewsMainContentFragment target;

  public NewsMainContentFragment_ViewBinding(NewsMainContentFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsMainContentFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
