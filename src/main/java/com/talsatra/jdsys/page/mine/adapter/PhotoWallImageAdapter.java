/*
 * Backs a grid of picked Photo entries plus a trailing add tile that appears while fewer than
 * selectMax photos are held. getItemCount and isShowAddItem together put the add tile at index
 * list.size(), and getItemViewType turns that slot into TYPE_CAMERA. onBindViewHolder then draws a
 * camera icon there and an image with a delete icon everywhere else. A delete tap removes the
 * photo from the held list in place and notifies the RecyclerView. The add-pic listener is read at
 * click time, but the item click listener is read at bind time, so set it before rows are bound.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallImageAdapter extends RecyclerView.Adapter<PhotoWallImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    //数据源
    private List<Photo> list=new ArrayList<>();
    /**
     * Receives item taps and is told of each delete before the photo is removed.
     */
    protected OnItemClickListener mItemClickListener;
    public static final int TYPE_CAMERA = 1;

    public static final int TYPE_PICTURE = 2;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Upper bound on photos; once list.size() reaches it, getItemCount drops the add tile.
     * setSelectMax does not notify, so a change shows on the next refresh.
     */
    private int selectMax=9;
    /**
     * Read when a delete icon is tapped; false makes every delete tap do nothing.
     */
    private boolean canClick=true;
    protected OnDeleteIconListenerClickListener onDeleteIconListenerClickListener;

    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public PhotoWallImageAdapter(Context context) {
        this.context=context;
        this.mInflater=LayoutInflater.from(context);
    }

    public PhotoWallImageAdapter(Context context,onAddPicClickListener mOnAddPicClickListener) {
        this.context=context;
        this.mInflater=LayoutInflater.from(context);
        this.mOnAddPicClickListener=mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself and does not notify, so deletions here change the caller's list
     * and a notify call is needed after replacing it.
     */
    public void setList(List<Photo> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 photos give 4 rows, the last being the add tile, and 9
        // photos give 9 rows with no add tile. With the default empty list only the add tile is
        // shown.
        if (list.size()<selectMax) {
            return list.size()+1;
        } else {
            return list == null ? 0 : list.size();
        }
    }
    /**
     *  获取条目类型的判断
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建View,被LayoutManager所用
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //初始化xml布局
        View view= mInflater.inflate(R.layout.item_pic_photo,viewGroup,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }
    /**
     * 图片列表之后的一项为加号（相机）按钮
     */
    private boolean isShowAddItem(int position) {
        //先判断list的长度是否为0，只有为0的时候position才会等于0
        int size = list.size() == 0 ? 0 : list.size();
        // The add tile sits right after the last photo, so this only matches when getItemCount
        // added that extra slot; with a full list no position equals size.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //判断是否是相机
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.icon_camera);
            // The add-pic listener is looked up at click time, so one set after binding still
            // receives the tap.
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAddPicClickListener !=null){
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });


            // INVISIBLE rather than GONE keeps the icon's space, and it hides an icon left visible
            // when this recycled holder last showed a photo.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's current position at tap time, because earlier deletions
                    // shift rows and the bound position may be stale.
                    int index = viewHolder.getAdapterPosition();

                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION && canClick) {
                        // The listener is called before removal, so index still points at the
                        // photo being deleted.
                        if (null != mItemClickListener) {
                            mItemClickListener.onDeleteButtonClick(index, view);
                        }
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward so they pick up their new positions
                        // in the shortened list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });

            String path = list.get(position).path;
            // Center-cropped image, gray placeholder while loading, and both the source and the
            // transformed image cached on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.grayD8D8D8)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);

            // Only wired when a listener is already set at bind time; a listener set later reaches
            // only rows bound afterwards.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(index, v);
                    }
                });
            }

        }
    }


    /**
     * 设置删除按钮是否可点击并刷新列表
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        // Rebinds every row after the flag changes; the flag itself is read at tap time.
        this.notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDeleteIconListenerClickListener(OnDeleteIconListenerClickListener onDeleteIconListenerClickListener) {
        this.onDeleteIconListenerClickListener = onDeleteIconListenerClickListener;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView mImg;
        EditText etMsg;
        ImageView ll_del;
        public ViewHolder(View view) {
            super(view);
            // Both view types inflate item_pic_photo, so every holder finds the same image and
            // delete icon views.
            mImg=view.findViewById(R.id.Drup_img);
            ll_del=view.findViewById(R.id.Drup_img_delete);

        }
    }
    /**
     * 条目点击及删除监听
     */
    public interface OnItemClickListener {
        void onDeleteButtonClick(int position, View view);

        void onItemClick(int index,View v);
    }
    /**
     * 加号监听
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    /**
     * 删除图标监听
     */
    public interface OnDeleteIconListenerClickListener {
        void onDeleteButtonClick(int position,View view);
    }

}
