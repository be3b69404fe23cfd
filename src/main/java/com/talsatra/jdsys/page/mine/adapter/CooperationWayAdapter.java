/*
 * A dictionary choice grid over cooperation ways. It only adds a typed listener, which is adapted
 * to the base class's IntConsumer.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.bean.AllConfigBean;

import java.util.List;

/**
 * The cooperation ways of a tech need, one of them chosen.
 */
public class CooperationWayAdapter extends ConfigChoiceAdapter {
    public CooperationWayAdapter(Context context, List<AllConfigBean.CooperationWayBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The method reference reads the listener at once, so passing null throws here.
        setListener(listener::itemClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
