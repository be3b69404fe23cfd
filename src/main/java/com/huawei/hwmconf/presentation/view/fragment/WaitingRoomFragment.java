/*
 * Shows a conference waiting-room web page in a WebView built in code, alongside a separate
 * half-time container, and lets a WaitingRoomPresenter drive both through the WaitingRoomView
 * methods (load a URL, switch container visibility). The view tree is inflated once and returned
 * again on later onCreateView calls, so a page already loaded is kept. A tap on the main
 * container, or a short tap on the web page, asks the presenter to show or hide the toolbar. The
 * presenter comes from newInstance or is created lazily in onCreateView, and every call into it is
 * null-guarded, so after clearData those calls do nothing.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.presenter.WaitingRoomPresenter;
import com.huawei.hwmconf.presentation.view.WaitingRoomView;
import com.huawei.hwmconf.presentation.view.component.DiagnosableWebViewClient;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

public class WaitingRoomFragment extends BaseFragment implements View.OnClickListener, WaitingRoomView {
    private static final String TAG = WaitingRoomFragment.class.getSimpleName();

    /**
     * Created by initWebView rather than inflated, then added as a child of mWaitingRoomContainer.
     */
    private WebView mWaitingRoomPage;
    private FrameLayout mWaitingRoomContainer;
    private RelativeLayout mHalfTimeContainer;
    /**
     * Root of the inflated layout; being non-null is what stops onCreateView from inflating and
     * adding a second WebView.
     */
    private View mParent;
    private View mMainContainer;

    private WaitingRoomPresenter mWaitingRoomPresenter;

    public WaitingRoomFragment() {
        HCLog.i(TAG, " new WaitingRoomFragment");
    }

    /**
     * Creating the presenter here lets onCreate forward to it; a fragment built through the
     * no-argument constructor gets its presenter only in onCreateView, so its presenter never sees
     * onCreate.
     */
    public static WaitingRoomFragment newInstance() {
        WaitingRoomFragment fragment = new WaitingRoomFragment();
        fragment.setPresenter();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView start ");

        setIsPositionChanged(-1);

        // Child lookups, listeners and the WebView all live inside this branch, so they run only
        // for the first inflation.
        if (mParent == null) {
            mParent = inflater.inflate(R.layout.hwmconf_fragment_waiting_room_layout,
                container, false);
            mWaitingRoomContainer = mParent.findViewById(R.id.waiting_room_container);

            mMainContainer = mParent.findViewById(R.id.main_container);

            mMainContainer.setOnClickListener(this);

            mWaitingRoomPage = initWebView();
            // Makes the WebView fill the container in both directions.
            mWaitingRoomPage.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mWaitingRoomPage.setOnTouchListener(mTouchListener);
            mWaitingRoomContainer.addView(mWaitingRoomPage);
            mWaitingRoomPage.setVisibility(View.VISIBLE);

            mHalfTimeContainer = mParent.findViewById(R.id.half_time_container);
        }

        HCLog.i(TAG, "rotation: " + LayoutUtil.getRotation(getActivity()));
        // Covers the case where the presenter was never set or was dropped by clearData.
        if (mWaitingRoomPresenter == null) {
            setPresenter();
        }
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onCreateView();
        }

        return mParent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWaitingRoomPresenter != null) {
            mWaitingRoomPresenter.onDestroy();
        }
    }

    @Override
    public void restoreView() {
        HCLog.d(TAG, " restoreView do nothing ");
    }

    public void setPresenter() {
        mWaitingRoomPresenter = new WaitingRoomPresenter(this);
    }

    @Override
    public void startMultiStreamScanRequest() {
        HCLog.d(TAG, " startMultiStreamScanRequest do nothing ");
    }

    /**
     * Only drops the reference; views stay attached, and the next onCreateView builds a new
     * presenter.
     */
    public void clearData() {
        mWaitingRoomPresenter = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_container) {
            if (mWaitingRoomPresenter != null) {
                mWaitingRoomPresenter.showOrHideToolbar();
            }
        }
    }

    /**
     * Tells a tap from a drag by the distance between the down and up points: down at (100,200)
     * and up at (105,208) gives deltas 5 and 8, both under 10, so the toolbar toggles; up at
     * (100,215) gives deltaY 15 and nothing happens.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        private static final float CLICK_DRAG_TOLERANCE = 10;
        private float downRawX;
        private float downRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();

                    float deltaX = upRawX - downRawX;
                    float deltaY = upRawY - downRawY;

                    if (Math.abs(deltaX) < CLICK_DRAG_TOLERANCE && Math.abs(deltaY) < CLICK_DRAG_TOLERANCE) {
                        if (mWaitingRoomPresenter != null) {
                            mWaitingRoomPresenter.showOrHideToolbar();
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles links.
            return false;
        }
    };

    /**
     * Builds the page WebView on the application context: content, file and geolocation access
     * off, JavaScript and DOM storage on, and no cache, so every load fetches the page again.
     */
    private WebView initWebView() {
        WebView webView = new WebView(Utils.getApp());
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(false); // 禁止去读取系统上的内容提供者
        settings.setGeolocationEnabled(false); // 禁用当前的地理位置信息
        settings.setAllowFileAccess(false); // 失效
        settings.setAllowUniversalAccessFromFileURLs(false); // 禁用File协议跨域访问
        settings.setAllowFileAccessFromFileURLs(false); // 禁用File协议跨域访问

        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 设置背景色
        webView.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.hwmconf_color_normal_two));

        // 设置WebViewClient
        DiagnosableWebViewClient webViewClient = new DiagnosableWebViewClient();
        // Shows the view once a page finishes loading, even if it had been hidden.
        webViewClient.setListener(new DiagnosableWebViewClient.Listener() {

            @Override
            public void onPageFinished(WebView view, String url) {
                HCLog.i(TAG, " onPageFinished ");
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(webViewClient);
        return webView;
    }

    /**
     * Before onCreateView has built the WebView the URL is dropped, not queued.
     */
    @Override
    public void loadWaitingRoomPage(String url) {
        if (mWaitingRoomPage != null) {
            mWaitingRoomPage.loadUrl(url);
        }
    }

    @Override
    public void setWaitingRoomPageVisibility(int visibility) {
        if (mWaitingRoomContainer != null) {
            mWaitingRoomContainer.setVisibility(visibility);
        }
    }

    @Override
    public void setHalfTimePageVisibility(int visibility) {
        if (mHalfTimeContainer != null) {
            mHalfTimeContainer.setVisibility(visibility);
        }
    }
}
