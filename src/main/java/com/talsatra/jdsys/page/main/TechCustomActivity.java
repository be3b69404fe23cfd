/*
 * Shows the activity_main_tech_custom layout and nothing else; it binds no views, loads no data
 * and sets no listeners.
 */
package com.talsatra.jdsys.page.main;

import android.os.Bundle;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;

/**
 * 开发
 */
public class TechCustomActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_main_tech_custom;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }
}
