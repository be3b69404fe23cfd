/*
 * Binds WXAlipayBindActivity's toolbar, two clickable rows and two status labels from the view
 * tree, and forwards row clicks to the activity's onClick. The constructor fills every field
 * before the activity uses them. unbind clears the fields and the row listeners, and throws if it
 * is called a second time.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.CommonToolbar;

public class WXAlipayBindActivity_ViewBinding implements Unbinder {
    private WXAlipayBindActivity target;

    private View view2131297088;
    private View view2131297070;

    public WXAlipayBindActivity_ViewBinding(WXAlipayBindActivity target) {
        // The decor view is used as the search root, so the layout from getLayout must already be
        // inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    public WXAlipayBindActivity_ViewBinding(final WXAlipayBindActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        view2131297088 = view;
        // Both rows get debounced listeners that share onClick, which chooses its branch by
        // comparing the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
        target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        view2131297070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two labels get no listeners; the only code shown that writes to them is
        // successMineInfo.
        target.tvWxIs = Utils.findRequiredViewAsType(source, R.id.tv_wx_is, "field 'tvWxIs'", TextView.class);
        target.tvAliIs = Utils.findRequiredViewAsType(source, R.id.tv_ali_is, "field 'tvAliIs'", TextView.class);
    }

    @Override
    public void unbind() {
        WXAlipayBindActivity target = this.target;
        // target doubles as the already-unbound flag: it is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llWx = null;
        target.llAli = null;
        target.tvWxIs = null;
        target.tvAliIs = null;

        // The stored view references are used because the target's row fields were set to null
        // just above.
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131297070.setOnClickListener(null);
        view2131297070 = null;
    }
}
