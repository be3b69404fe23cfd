/*
 * Stand-in for TUIKit's one-to-one chat screen (not served): a plain chat with one peer over the IM
 * stand-in: the title, the messages both ways, and a box to send a text. Opened for a call, it
 * shows the call invitation above the chat; the invitation's content (CALL_DATA) is carried for a
 * call engine, which is not here.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Builds the screen in code from the intent extras and never reads CHAT_TYPE or CALL_DATA. The
 * history is reloaded only when the screen opens and after one of its own sends succeeds, so
 * messages from the peer appear only then, while TUIKit's chat page also shows incoming messages
 * as they arrive.
 */
public class TUIC2CChatActivity extends Activity {
    public static final String CHAT_ID = "chatId";
    public static final String CHAT_NAME = "chatName";
    public static final String CHAT_TYPE = "chatType";
    public static final String CALL = "call";
    public static final String CALL_DATA = "callData";

    private String chatId;
    private String chatName;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra(CHAT_ID);
        chatName = TextUtils.isEmpty(getIntent().getStringExtra(CHAT_NAME)) ? chatId : getIntent().getStringExtra(CHAT_NAME);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(chatName);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        if (getIntent().getBooleanExtra(CALL, false)) {
            TextView call = new TextView(this);
            call.setText("通话邀请：" + chatName);
            call.setPadding(24, 8, 24, 8);
            root.addView(call);
        }
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        input.setText("");
                        refresh();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(TUIC2CChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        refresh();
    }

    private void refresh() {
        adapter.clear();
        String self = V2TIMManager.getInstance().getLoginUser();
        for (V2TIMMessage m : V2TIMManager.getInstance().getC2CHistoryMessageList(chatId)) {
            adapter.add((m.getSender().equals(self) ? "我" : chatName) + "：" + m.getText());
        }
    }
}
