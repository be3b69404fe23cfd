/*
 * Keeps the running Application reachable through a static accessor and forwards IM and push
 * setup. The static block fixes the load-more footer for every refresh layout before any layout is
 * built.
 */
package com.talsatra.jdsys;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsatra.jdsys.page.im.PushSetting;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The application: holds the single instance, starts the IM SDK and the push channel.
 */
public class BaseApplication extends Application {

    static {
        // every pull-to-refresh list can load more: the classic footer unless its layout gives one
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Null until onCreate has run; it is assigned once there and never cleared.
     */
    private static BaseApplication instance;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** IM initialisation; called before every IM login, so a second call does nothing new. */
    public void init() {
        V2TIMManager.getInstance().initSDK(this);
    }

    /**
     * Each push call builds a fresh PushSetting, so this class keeps no push state between calls.
     */
    public void initPush() {
        new PushSetting().initPush();
    }

    public void bindUserID(String userId) {
        new PushSetting().bindUserID(userId);
    }
}
