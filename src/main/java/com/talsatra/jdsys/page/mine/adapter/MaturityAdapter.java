/*
 * A dictionary choice grid over maturity levels. It only adds a typed listener, which is adapted
 * to the base class's IntConsumer.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.bean.AllConfigBean;

import java.util.List;

/**
 * The maturity levels of a tech need, one of them chosen.
 */
public class MaturityAdapter extends ConfigChoiceAdapter {
    public MaturityAdapter(Context context, List<AllConfigBean.MaturityBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The method reference reads the listener immediately, so passing null throws here.
        setListener(listener::itemClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
