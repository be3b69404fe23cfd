/*
 * Binds TechFragment's five view fields from its inflated layout by id and nulls them all in
 * unbind; a second unbind finds the target cleared and throws IllegalStateException.
 */
package com.talsatra.jdsys.page.supply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TechFragment_ViewBinding implements Unbinder {
    private TechFragment target;

    public TechFragment_ViewBinding(TechFragment target, View source) {
        this.target = target;

        // The status bar view is bound as a plain View, so no type check or cast is applied.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.cleanEt = Utils.findRequiredViewAsType(source, R.id.clean_et, "field 'cleanEt'", CleanableEditText.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TechFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast instead of touching the
        // fragment again.
        this.target = null;

        target.statusBarView = null;
        target.tvSelect = null;
        target.cleanEt = null;
        target.rcv = null;
        target.smt = null;
    }
}
