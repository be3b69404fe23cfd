// Stand-in for hongyang's FlowLayout (com.hyman:flowlayout-lib), which no registry here serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item of its list. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    /**
     * Lacks the library adapter's notifyDataChanged and selection hooks.
     */
    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
