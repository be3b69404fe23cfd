/*
 * Shows one news article in an embedded web view. initView tints the status bar and makes the
 * toolbar's left button close the screen. initData builds the article address from the "id" intent
 * extra and loads it through AgentWeb into the llWeb container.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.view.CommonToolbar;
import com.just.agentweb.AgentWeb;

public class NewsDetilsActivity extends BaseActivity {
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    private AgentWeb agentWeb;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    private String id;


    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)    //状态栏字体为亮色
                .statusBarColor(R.color.darkblue) //状态栏颜色
                .init();  //必须调用方可初始化
        toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is appended as it is, so a missing extra would be appended as the text "null".
        String url = "http://m.newsportal.example/news/details/" + getIntent().getStringExtra("id");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(R.color.red)//有进度条
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_detils;
    }


}
