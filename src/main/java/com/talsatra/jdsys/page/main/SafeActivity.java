/*
 * Shows the activity_safe layout and nothing else; every setup hook inherited from the base
 * activity is left empty.
 */
package com.talsatra.jdsys.page.main;

import android.os.Bundle;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;

public class SafeActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_safe;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
