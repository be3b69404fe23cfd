/*
 * Exposes one method to JavaScript in a web page; when the page calls it, the activity is closed
 * and a toast is shown, both on the main thread.
 */
package com.talsatra.jdsys.page.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.talsatra.jdsys.utils.MyToast;
import com.just.agentweb.AgentWeb;

public class AriticlInterface {
    private Activity context;
    private String id;
    private AgentWeb agent;
    private Handler deliver = new Handler(Looper.getMainLooper());

    public AriticlInterface(AgentWeb agent, Activity activity){
        this.agent = agent;
        this.context = activity;
    }

    @JavascriptInterface
    public void callAndroid(){
        // JavaScript-interface calls arrive on a background thread, so the activity work is posted
        // to the main looper.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                context.finish();
                MyToast.show(context,"点击了");
            }
        });
    }
}
