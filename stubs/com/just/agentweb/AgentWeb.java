// Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry here serves.
// A real WebView (JavaScript and DOM storage on, links opened in place) added to the parent given
// to setAgentWebParent, with a thin progress line on top while a page loads.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(AgentBuilder b) {
        webView = new WebView(b.activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        FrameLayout frame = new FrameLayout(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progress = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        if (b.indicatorColor != 0) {
            progress.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
        }
        progress.setVisibility(b.indicator ? View.VISIBLE : View.GONE);
        frame.addView(progress, new FrameLayout.LayoutParams(-1, (int) (3 * b.activity.getResources().getDisplayMetrics().density)));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(b.indicator && newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        b.parent.addView(frame, b.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    WebView getWebView() {
        return webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Here setAgentWebParent returns this same builder, where the library returns a separate
         * indicator builder.
         */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line in color (a colour value, or a colour resource id). */
        public AgentBuilder useDefaultIndicator(int color) {
            indicator = true;
            // Unlike the library, whose useDefaultIndicator takes the colour value itself, this
            // stub first reads color as a colour resource id and keeps the raw value only when
            // getColor throws because no resource has that id.
            try {
                indicatorColor = activity.getColor(color);
            } catch (RuntimeException notAResource) {
                indicatorColor = color;
            }
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
