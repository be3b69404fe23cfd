/*
 * Short-lived activity started with WeChat's result: onCreate passes the incoming intent to the
 * SDK, which calls back onReq or onResp on this handler, and then finishes at once. Only a
 * successful SendAuth response leads anywhere; cancelled, denied or other responses end silently.
 */
package com.talsatra.jdsys.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talsatra.jdsys.page.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answer to LoginActivity's SendAuth request and hands the auth code back to
 * LoginActivity (extra "wxCode"), whose presenter logs in with it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // CLEAR_TOP together with SINGLE_TOP brings an existing LoginActivity back to the top
            // and delivers the code to its onNewIntent instead of stacking a second copy.
            startActivity(new Intent(this, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("wxCode", ((SendAuth.Resp) resp).code));
        }
    }
}
