/*
 * Shows a web page inside the ll_web container of activity_news_detils. The "type" intent extra
 * chooses the address and how the toolbar looks. initView gives the status bar light text on dark
 * blue and makes the toolbar's left button close the screen. initData picks the address and title
 * from "type", builds an AgentWeb view inside llWeb, starts loading the page, and then adds a
 * marker to the WebView's user agent.
 */
package com.talsatra.jdsys.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.view.CommonToolbar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class WebActivity extends BaseActivity {


    private String id;
    private AgentWeb agentWeb;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;


    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.darkblue).init();
        toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any "type" that matches no case keeps this base address, and the toolbar title is left
        // unchanged.
        String type = getIntent().getStringExtra("type");
        String url = "http://m.portal.example/";
        switch (type) {
            case "1"://服务协议
                // Case "1" joins the base address and the service/details path.
                url = "http://m.portal.example/" + "service/details";
                toolbar.setTitle("服务协议");
                break;
            case "2":
                // Cases "2" and "3" give the same address and title. One writes the address out in
                // full and the other builds it from the base address.
                url = "http://m.portal.example/policy/details/android";
                toolbar.setTitle("法律声明及隐私政策");
                break;
            case "3":

                url = "http://m.portal.example/" + "policy/details/android";
                toolbar.setTitle("法律声明及隐私政策");
                break;
            case "4":
                // Case "4" loads a fixed meeting address and leaves the toolbar title and colours
                // unchanged.
                url = "https://meeting.tencent.com/dm/XmQNRNBp8KFw";
                break;
            case "5":
                // Cases "5" and "6" set the status bar again, with dark text on white. The toolbar
                // also turns white, with a dark title and a black back icon.
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                // Case "5" uses the caller's "url" extra as the full address.
                url = getIntent().getStringExtra("url");
                toolbar.setTitle(getIntent().getStringExtra("title"));
                toolbar.setTitleColor(R.color.black_3333);
                toolbar.setBackgroundRes(R.color.white);
                toolbar.setLeftImg(R.drawable.toolbar_back_black);
                break;
            case "6":
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                // Case "6" treats the "url" extra as a path after the base address. For example,
                // an extra of "policy/details/android" gives the same page as case "3".
                url = "http://m.portal.example/" + getIntent().getStringExtra("url");
                toolbar.setTitle(getIntent().getStringExtra("title"));
                toolbar.setBackgroundRes(R.color.white);
                toolbar.setTitleColor(R.color.black_3333);
                toolbar.setLeftImg(R.drawable.toolbar_back_black);
                break;
        }
        // The two -1 values are MATCH_PARENT, so the web view fills llWeb in both directions. The
        // page-load indicator is red, and go(url) starts the load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(R.color.red)
                .createAgentWeb()
                .ready()
                .go(url);
        IAgentWebSettings agentWebSettings = agentWeb.getAgentWebSettings();
        String webUserAgent = agentWebSettings.getWebSettings().getUserAgentString();
        // The text "myMobileApp" is appended directly to the existing user agent, with no space
        // before it.
        agentWebSettings.getWebSettings().setUserAgentString(webUserAgent + "myMobileApp");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_detils;
    }
}
