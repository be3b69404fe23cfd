/*
 * Binds the fragment's rcv and smt fields to the views with those ids under the given root view,
 * failing if either view is missing or of the wrong type. unbind nulls both fields and the stored
 * target, so a second unbind throws.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssistNeedManageContentFragment_ViewBinding implements Unbinder {
    private AssistNeedManageContentFragment target;

    public AssistNeedManageContentFragment_ViewBinding(AssistNeedManageContentFragment target, View source) {
        this.target = target;

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.smt = Utils.findRequiredViewAsType(source, R.id.smt, "field 'smt'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AssistNeedManageContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv = null;
        target.smt = null;
    }
}
