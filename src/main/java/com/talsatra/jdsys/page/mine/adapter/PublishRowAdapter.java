/*
 * Shared base for the publish-manage lists. onBindViewHolder first hides the cover and the three
 * action views, then hands the row and its item to the subclass's bind. bind fills and shows what
 * applies, using showCover for the image, join for a details line and click to wire a view to one
 * method of the listener type L. Because hiding happens before every bind, a subclass never has to
 * undo state left by a recycled row.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Rows of a list of records (item_publish_manage): title, state, a line of details, an optional
 * cover and the actions the record's state allows, all hidden until bind shows them. Taps reach
 * the listener L with the row's position at tap time.
 */
public abstract class PublishRowAdapter<T, L> extends RecyclerView.Adapter<PublishRowAdapter.Row> {
    protected final Context context;
    protected final List<T> list;
    /**
     * Read at tap time, so a listener set after rows were bound still receives their taps.
     */
    private L listener;

    PublishRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(L listener) {
        this.listener = listener;
    }

    /**
     * Must set title, status and info itself, since only the cover and the action views are reset
     * before it runs.
     */
    abstract void bind(Row row, T item);

    /** Sends taps on view to action, with the row's current position. */
    void click(View view, Row row, BiConsumer<L, Integer> action) {
        view.setOnClickListener(v -> {
            // A row that was removed or is not laid out reports NO_POSITION (-1), and such taps
            // are dropped instead of being passed on.
            if (listener != null && row.getAdapterPosition() != RecyclerView.NO_POSITION) {
                action.accept(listener, row.getAdapterPosition());
            }
        });
    }

    /** The non-empty parts, joined by " · ". */
    static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // Null and empty parts are skipped, and the separator goes only between kept
                // parts: join("A", null, "", "B") gives "A · B", and all-empty input gives "".
                text.append(text.length() > 0 ? " · " : "").append(part);
            }
        }
        return text.toString();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_publish_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        for (View view : new View[]{row.cover, row.sendAgain, row.close, row.delete}) {
            view.setVisibility(View.GONE);
        }
        bind(row, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list throws here. The list is kept, not copied, so the caller must notify the
        // adapter after changing it.
        return list.size();
    }

    void showCover(Row row, String url) {
        // A null or empty URL leaves the cover hidden by the reset in onBindViewHolder, and Glide
        // is not called.
        if (!TextUtils.isEmpty(url)) {
            row.cover.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(row.cover);
        }
    }

    public static class Row extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView status;
        final TextView info;
        final TextView sendAgain;
        final TextView close;
        final TextView delete;

        Row(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_cover);
            title = view.findViewById(R.id.tv_title);
            status = view.findViewById(R.id.tv_status);
            info = view.findViewById(R.id.tv_info);
            sendAgain = view.findViewById(R.id.tv_send_again);
            close = view.findViewById(R.id.tv_close);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
