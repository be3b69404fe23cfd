/*
 * Shows the trends list. initData wires a TrendsAdapter and a vertical linear layout manager to
 * the RecyclerView, and the adapter is given a new empty list, so the page starts with no rows.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseFragment;
import com.talsatra.jdsys.page.news.adapter.TrendsAdapter;

import java.util.ArrayList;

public class TrendsContentFragment extends BaseFragment {


    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Stores the tab id under "tabId", as the news fragments do. FindingsFragment creates this
     * fragment with the plain constructor instead, so no arguments are set there.
     */
    public static TrendsContentFragment newInstance(String tabId) {
        TrendsContentFragment f = new TrendsContentFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        f.setArguments(args);
        return f;
    }


    @Override
    public void initViewIds(View view) {

    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<String> list = new ArrayList<>();


        TrendsAdapter adapter = new TrendsAdapter(getActivity(), list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_news_content;
    }
}
