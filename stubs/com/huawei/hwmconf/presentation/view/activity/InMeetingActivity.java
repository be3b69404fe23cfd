/* Stand-in for the meeting SDK's InMeetingActivity, the in-meeting screen: it shows the id of the meeting it was opened for. */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InMeetingActivity extends Activity {
    public static final String EXTRA_CONF_ID = "confId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView confId = new TextView(this);
        confId.setText(getIntent().getStringExtra(EXTRA_CONF_ID));
        setContentView(confId);
    }
}
