// Stand-in for HorizontalGridPage (com.bigkoo:horizontalgridpage), which no registry here serves.
package com.bigkoo.horizontalgridpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes and fills the cells of a PageGridAdapter; positions index its data. */
public interface PageCallBack {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    void onItemClickListener(View view, int position);

    void onItemLongClickListener(View view, int position);
}
