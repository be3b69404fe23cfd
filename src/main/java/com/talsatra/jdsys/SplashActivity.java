/*
 * Splash screen that waits Constants.START_TIME. If an IM id is stored, it initialises the
 * application and logs into IM; if no id is stored, or the login fails, it opens MainActivity.
 * When the login succeeds, startMain either routes an offline push found in the launch intent
 * through OfflineMessageDispatcher or opens MainActivity with the launch extras copied. Every path
 * finishes the splash so it leaves the back stack.
 */
package com.talsatra.jdsys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talsatra.jdsys.api.Constants;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.im.OfflineMessageDispatcher;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.utils.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a null id skips IM login, so an empty stored id still attempts it.
                if (SharedPreferenceHelper.getImId() != null){
                BaseApplication.instance().init();
                login();
                }else {
                    startLogin();
                 }
            }
        }, Constants.START_TIME);
    }
    private void startLogin() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    private void login() {
        TUIUtils.login(SharedPreferenceHelper.getImId(), SharedPreferenceHelper.getRYToken(), new V2TIMCallback() {
            @Override
            public void onError(final int code, final String desc) {
                // startLogin is posted to the UI thread because it starts an activity from the IM
                // error callback.
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startLogin();
                    }
                });
                Logger.i(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
            }
            @Override
            public void onSuccess() {
                startMain();
            }
        });

    }
    private void startMain() {
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            Logger.i(TAG, "startMain offlinePush bean is "+bean);
            // When a push is present, the redirect opens the chat or call directly, and push is
            // set up here because MainActivity's initView is not run on this path.
            OfflineMessageDispatcher.redirect(bean);
            BaseApplication.instance().initPush();
            BaseApplication.instance().bindUserID(SharedPreferenceHelper.getImId());
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Copies the launch extras so that MainActivity's toMessageActivity can still find
            // push data in its own intent.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        }
    }

}
