/*
 * Implements PushSettingInterface with XGPushManager and always passes the application context
 * rather than a screen.
 */
package com.talsatra.jdsys.page.im;

import com.talsatra.jdsys.BaseApplication;
import com.tencent.android.tpush.XGPushManager;

/**
 * The TPNS push channel: registers the device and binds the IM user as its account.
 */
public class TPNSPushSetting implements PushSettingInterface {

    @Override
    public void init() {
        XGPushManager.registerPush(BaseApplication.instance());
    }

    @Override
    public void bindUserID(String userID) {
        // The IM user id becomes the TPNS account, so unBindUserID must get the same id to remove
        // it.
        XGPushManager.upsertAccounts(BaseApplication.instance(), userID);
    }

    @Override
    public void unBindUserID(String userID) {
        XGPushManager.delAccount(BaseApplication.instance(), userID);
    }

    @Override
    public void unInit() {
        XGPushManager.unregisterPush(BaseApplication.instance());
    }
}
