/*
 * Binds the settings screen's views into SettingActivity fields and sends clicks on four of them
 * to one onClick handler. The one-argument constructor passes the window's decor view as the
 * search root to the second constructor. That constructor looks up each id, casts the view to the
 * field's type and keeps the clickable views in private fields. unbind works once per binding: it
 * clears the activity fields, then detaches the listeners through those private fields.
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

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131297193;
    private View view2131297102;
    private View view2131297194;
    private View view2131296994;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is used as the root, so the activity's content view must already be set,
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted field description in its message, if the
        // id is absent or the view is not a CommonToolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_safe, "field 'llSafe' and method 'onClick'");
        target.llSafe = Utils.castView(view, R.id.ll_safe, "field 'llSafe'", LinearLayout.class);
        // A private copy of the view is kept so unbind can still reach it after the activity field
        // has been nulled.
        view2131297193 = view;
        // The debouncing listener drops rapid repeat clicks; all four views call the same
        // target.onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
        target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_ali, "field 'llWxAli' and method 'onClick'");
        target.llWxAli = Utils.castView(view, R.id.ll_wx_ali, "field 'llWxAli'", LinearLayout.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit_login, "field 'tvQuitLogin' and method 'onClick'");
        target.tvQuitLogin = Utils.castView(view, R.id.tv_quit_login, "field 'tvQuitLogin'", TextView.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvClean is bound for display only and gets no click listener, so unbind has nothing to
        // detach for it.
        target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call throws here rather than doing nothing, because target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llSafe = null;
        target.llClean = null;
        target.llWxAli = null;
        target.tvQuitLogin = null;
        target.tvClean = null;

        // Listeners are removed through the stored views because the target's fields were cleared
        // just above.
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
    }
}
