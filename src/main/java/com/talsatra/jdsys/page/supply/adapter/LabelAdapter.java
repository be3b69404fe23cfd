/*
 * Shows a list of strings as one label cell each. The list is held by reference, so changes the
 * caller makes show up after a notify call.
 */
package com.talsatra.jdsys.page.supply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;

import java.util.List;

/**
 * A row of label chips.
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.Holder> {
    private Context context;
    private List<String> list;

    public LabelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, which is what
        // RecyclerView requires.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    /**
     * Casts the row root to TextView, so item_label's root view must be a TextView or binding
     * throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
