/*
 * Base for every screen: it registers with ActivityManager, inflates and binds its layout, and
 * then hands over to the subclass hooks. It undoes the registration and the binding when
 * destroyed.
 */
package com.talsatra.jdsys.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talsatra.jdsys.utils.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets getLayout(), binds its views, then initViewIds, initView, initData, in that
 * order. It stands on ActivityManager's stack unless addToStack() says no.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so every hook below can use it.
        context = this;
        if (addToStack()) {
            ActivityManager.getInstance().addActivity(this);
        }
        setContentView(getLayout());
        // Must follow setContentView, since ButterKnife finds the annotated views in the content
        // just set; the hooks then see bound fields.
        unbinder = ButterKnife.bind(this);
        initViewIds();
        initView();
        initData(savedInstanceState);
    }

    /** Whether ActivityManager.exit() closes this screen. */
    protected boolean addToStack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        // Null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public abstract int getLayout();

    public abstract void initViewIds();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);
}
