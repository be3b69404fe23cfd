/*
 * Shows one system message received through the launching Intent. initData reads a serialized
 * SysMessageListBean.RecordsBean and writes its title, content and send time into three bound
 * TextViews. initView and initViewIds do nothing here.
 */
package com.talsatra.jdsys.page.im;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.page.im.bean.SysMessageListBean;
import com.talsatra.jdsys.view.CommonToolbar;

/**
 * 系统消息详情
 */

public class SystemMessageDetilsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detils)
    TextView tvDetils;
    @BindView(R.id.tv_time)
    TextView tvTime;



    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_system_message_detils;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The caller must put a RecordsBean under the key "data". If the extra is missing, obj is
        // null and the next line throws a NullPointerException. If the extra has another type,
        // this cast throws a ClassCastException.
        SysMessageListBean.RecordsBean obj = (SysMessageListBean.RecordsBean) getIntent().getSerializableExtra("data");
        tvTitle.setText(obj.getTitle());
        tvDetils.setText(obj.getMessageContent());
        tvTime.setText(obj.getMessageSendTime());

    }




}
