/*
 * Adapts ConfigChoiceAdapter to a listener type of its own for picking an assist record's service
 * type.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.bean.ConfigBean;

import java.util.List;

/**
 * The service types of an assist record, one of them chosen.
 */
public class SevicePickAdapter extends ConfigChoiceAdapter {
    public SevicePickAdapter(Context context, List<ConfigBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // listener::itemClick is evaluated here, so passing null throws NullPointerException
        // instead of clearing the listener.
        setListener(listener::itemClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
