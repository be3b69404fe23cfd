/*
 * Stand-in for TUIKit's conversation list (not served): the logged-in user's conversations from
 * the IM stand-in, latest first, each with its last message; a tap opens that chat.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                V2TIMConversation c = conversations.get(position);
                // Opens every row as a one-to-one chat by user ID, type 1 being V2TIM_C2C, while
                // TUIKit's list also opens group conversations by group ID.
                ContactUtils.startChatActivity(c.getUserID(), 1, c.getShowName(), "");
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        conversations.addAll(V2TIMManager.getInstance().getConversationList());
        adapter.clear();
        for (V2TIMConversation c : conversations) {
            adapter.add(c.getShowName() + "\n" + c.getLastMessage().getText());
        }
    }
}
