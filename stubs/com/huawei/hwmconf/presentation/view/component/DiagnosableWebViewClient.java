/* Stand-in for the meeting SDK's DiagnosableWebViewClient: a WebViewClient that reports finished pages to a listener. */
package com.huawei.hwmconf.presentation.view.component;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DiagnosableWebViewClient extends WebViewClient {
    /** Told when a page has finished loading. */
    public interface Listener {
        void onPageFinished(WebView view, String url);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }
}
