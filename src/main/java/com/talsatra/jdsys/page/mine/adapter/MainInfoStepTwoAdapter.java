/*
 * Binds a role's form rows into one shared layout and shows only the widget that matches each
 * row's type. An empty type falls back to a text row. Text input writes straight into the row's
 * bean. Photo, choice, school and label actions only report the row position to the listener,
 * which does the picking and then calls setSinglePhoto or setSchool. Those calls write into
 * photoRow or schoolRow, recorded at tap time, so each pick must come back before another row of
 * the same kind is tapped. canClick gates taps, text editing and the nested photo and tag grids.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;
import com.talsatra.jdsys.page.mine.creatmaininfo.TagDeleteAdapter;
import com.talsatra.jdsys.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a role's form (UserBodyInfoBean.type): "1" text typed into the row's value, "2" a
 * choice, "3" one photo, "4" up to 9 photos, "5" a school, "6" labels. Picking is left to the
 * listener; the picked photo and school come back through setSinglePhoto and setSchool, for the
 * row that asked last. Nothing reacts while canClick is false.
 */
public class MainInfoStepTwoAdapter extends RecyclerView.Adapter<MainInfoStepTwoAdapter.Row> {
    private final Context context;
    private final List<UserBodyInfoBean> list;
    /** Local previews of picked single photos, by row, until the page is left. */
    private final Map<Integer, String> pickedPhotos = new HashMap<>();
    /**
     * Starts true. setCanClick redraws every row so the inputs and nested adapters pick up the new
     * state.
     */
    private boolean canClick = true;
    /**
     * The row of the last single-photo tap. It is 0 before any tap, so setSinglePhoto called
     * before a tap writes to row 0.
     */
    private int photoRow;
    /**
     * The row of the last school tap, also 0 before any tap.
     */
    private int schoolRow;
    private OnItemClickListener listener;

    public MainInfoStepTwoAdapter(Context context, List<UserBodyInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        notifyDataSetChanged();
    }

    public void setSinglePhoto(String path) {
        // The path is stored by row rather than in the bean, so the bean's value is left alone and
        // binding shows this path in its place.
        pickedPhotos.put(photoRow, path);
        notifyItemChanged(photoRow);
    }

    public void setSchool(LabelListBean school) {
        // The school id becomes the row's value, and the name is kept separately so the row can
        // display it.
        list.get(schoolRow).setValue(school.getId());
        list.get(schoolRow).setSchoolName(school.getSchoolName());
        notifyItemChanged(schoolRow);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_main_info_form, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        UserBodyInfoBean item = list.get(position);
        // A null or empty type is treated as "1", a text row.
        String type = TextUtils.isEmpty(item.getType()) ? "1" : item.getType();
        row.label.setText(item.getName());
        // bound is cleared before setText because the watcher fires on setText. Otherwise it would
        // write this item's value into the bean the recycled holder showed before.
        row.bound = null;
        row.input.setText(item.getValue());
        row.input.setEnabled(canClick);
        row.bound = item;
        // Type "5" shows the school name; other types show the raw value.
        row.value.setText("5".equals(type) ? item.getSchoolName() : item.getValue());
        // A locally picked photo wins over the stored value. For example, after a pick for row 2,
        // row 2 shows the local path even though its value is unchanged.
        String photo = pickedPhotos.containsKey(position) ? pickedPhotos.get(position) : item.getValue();
        // Non-photo rows and empty photos reset to the camera icon, so a recycled row never shows
        // an old image.
        if ("3".equals(type) && !TextUtils.isEmpty(photo)) {
            Glide.with(context).load(photo).into(row.photo);
        } else {
            row.photo.setImageResource(R.drawable.icon_camera);
        }
        List<Photo> photos = new ArrayList<>();
        // A null urlList gives an empty wall. Each url goes in as the third Photo constructor
        // argument.
        for (String url : item.getUrlList() == null ? new ArrayList<String>() : item.getUrlList()) {
            photos.add(new Photo("", null, url, 0, 0, 0, 0, 0, 0, ""));
        }
        // A new photo wall adapter is made on every bind. Its add callback checks canClick at tap
        // time and asks the listener for more photos for this row's current position.
        PhotoWallImageAdapter photoAdapter = new PhotoWallImageAdapter(context, () -> {
            if (canClick && listener != null) {
                listener.morePhotoClick(row.getAdapterPosition());
            }
        });
        photoAdapter.setList(photos);
        photoAdapter.setCanClick(canClick);
        photoAdapter.setOnItemClickListener(new PhotoWallImageAdapter.OnItemClickListener() {
            @Override
            public void onDeleteButtonClick(int photoPosition, View view) {
                if (listener != null) {
                    // Only the photo index and row are reported. The bean's urlList is not changed
                    // here, so the owner must update it and rebind.
                    listener.deleteMorePhotoClick(photoPosition, row.getAdapterPosition());
                }
            }

            @Override
            public void onItemClick(int index, View v) {
            }
        });
        row.photos.setAdapter(photoAdapter);
        // A null label list is replaced by an empty list stored in the bean, so the tag adapter
        // and its removals work on the bean's own list.
        if (item.getLabelList() == null) {
            item.setLabelList(new ArrayList<>());
        }
        TagDeleteAdapter tagAdapter = new TagDeleteAdapter(context, item.getLabelList());
        tagAdapter.setCanClick(canClick);
        tagAdapter.setOnItemClickListener(tag -> {
            // remove(Object) drops only the first equal label, so one tap on a duplicated label
            // leaves the other copy.
            item.getLabelList().remove(tag);
            tagAdapter.notifyDataSetChanged();
            if (listener != null) {
                listener.deleteTagClick(row.getAdapterPosition());
            }
        });
        row.tags.setAdapter(tagAdapter);
        // Every widget's visibility is set on each bind, because a holder may have shown a
        // different type before.
        row.input.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        row.value.setVisibility("2".equals(type) || "5".equals(type) ? View.VISIBLE : View.GONE);
        row.photo.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        row.photos.setVisibility("4".equals(type) ? View.VISIBLE : View.GONE);
        row.tags.setVisibility("6".equals(type) ? View.VISIBLE : View.GONE);
        // The add-label button needs both type "6" and canClick.
        row.addTag.setVisibility("6".equals(type) && canClick ? View.VISIBLE : View.GONE);
        // The value text is visible only for types "2" and "5". Type "5" records schoolRow and
        // opens the school search; the other type opens the single-choice picker.
        row.value.setOnClickListener(v -> {
            if (canClick && listener != null && "5".equals(type)) {
                schoolRow = row.getAdapterPosition();
                listener.searchSchoolClick(schoolRow);
            } else if (canClick && listener != null) {
                listener.singleSelectClick(row.getAdapterPosition());
            }
        });
        row.photo.setOnClickListener(v -> {
            if (canClick && listener != null) {
                // photoRow is saved before calling out, so the later setSinglePhoto lands on this
                // row.
                photoRow = row.getAdapterPosition();
                listener.singlePhotoClick(photoRow);
            }
        });
        row.addTag.setOnClickListener(v -> {
            if (canClick && listener != null) {
                listener.selectTagClick(row.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView label;
        final EditText input;
        final TextView value;
        final ImageView photo;
        final RecyclerView photos;
        final RecyclerView tags;
        final TextView addTag;
        /** The row a text input writes into; null while the input is being filled in. */
        UserBodyInfoBean bound;

        Row(View view) {
            super(view);
            label = view.findViewById(R.id.tv_label);
            input = view.findViewById(R.id.et_value);
            value = view.findViewById(R.id.tv_value);
            photo = view.findViewById(R.id.iv_single);
            photos = view.findViewById(R.id.rcv_photos);
            tags = view.findViewById(R.id.rcv_tags);
            addTag = view.findViewById(R.id.tv_add_tag);
            // Both the photo wall and the tag grid use four columns. The photo wall uses
            // FullyGridLayoutManager.
            photos.setLayoutManager(new FullyGridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
            tags.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            // One watcher is added per holder, at creation, and it follows whichever bean bound
            // points to. Recycled holders therefore never stack watchers.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        // Each edit overwrites the bean's value with the whole current text.
                        bound.setValue(s.toString());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void singleSelectClick(int position);

        void singlePhotoClick(int position);

        void morePhotoClick(int position);

        void deleteMorePhotoClick(int photoPosition, int position);

        void searchSchoolClick(int position);

        void selectTagClick(int position);

        void deleteTagClick(int position);
    }
}
