/*
 * ButterKnife view binding for OrderListContentFragment. The constructor finds the RecyclerView
 * and SmartRefreshLayout in the inflated view and assigns them to the fragment's fields. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListContentFragment_ViewBinding implements Unbinder {
    private OrderListContentFragment target;

    public OrderListContentFragment_ViewBinding(OrderListContentFragment target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.smt = null;
    }
}
