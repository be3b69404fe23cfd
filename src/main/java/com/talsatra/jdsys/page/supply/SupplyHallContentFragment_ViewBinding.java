/*
 * Binds the fragment's RecyclerView field from the inflated layout by id and nulls it again in
 * unbind.
 */
package com.talsatra.jdsys.page.supply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;

public class SupplyHallContentFragment_ViewBinding implements Unbinder {
    private SupplyHallContentFragment target;

    public SupplyHallContentFragment_ViewBinding(SupplyHallContentFragment target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SupplyHallContentFragment target = this.target;
        // The target is cleared before the field, so a second unbind call fails here instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
    }
}
