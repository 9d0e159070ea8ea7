/*
 * RecyclerView adapter for a photo picker grid: it shows each selected LocalMedia and, while fewer
 * than selectMax are chosen, one extra add tile after them. The adapter edits the list given to
 * setList in place when a delete icon is tapped, notifies the RecyclerView and then the optional
 * delete listener. Taps on the add tile go to the listener passed to the constructor; taps on an
 * image go to the optional item listener with its current adapter position.
 */
package com.ixralio.zhd.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixralio.zhd.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择九宫格适配器: 已选图片 + 末尾的添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on chosen images; the add tile disappears once the list reaches it. 9 until
     * setSelectMax changes it.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemDeleteListener mItemDeleteListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object, so deletions here also show in the caller's list and the
        // other way round; this call does not notify the RecyclerView.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mItemDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 images give 4 items (3 pictures plus the add tile), 9 images give 9
        // items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), one past the last image; when the list is full
        // getItemCount never reaches that index.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Cancels any Glide load still bound to this recycled holder, so a late image cannot
            // replace the add icon.
            Glide.with(context).clear(viewHolder.mImg);
            viewHolder.mImg.setImageResource(android.R.drawable.ic_input_add);
            // INVISIBLE rather than GONE keeps the delete icon's space in the tile layout.
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            viewHolder.mIvDel.setOnClickListener(v -> {
                // The position is read at click time, not at bind time, because earlier removals
                // shift items; the checks ignore a holder that is detached or out of the list's
                // range.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    if (list.size() == selectMax - 1) {
                        //满额时删除一张, 末尾的添加按钮重新出现
                        notifyItemInserted(list.size());
                    }
                    notifyItemRangeChanged(index, list.size());
                    if (mItemDeleteListener != null) {
                        // The listener gets the index the image had; the list no longer holds it
                        // when the call is made.
                        mItemDeleteListener.onItemDelete(index);
                    }
                }
            });
            LocalMedia media = list.get(position);
            // Prefers the compressed file when the media carries one, else the original path.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            Glide.with(context).load(path).centerCrop().into(viewHolder.mImg);
            viewHolder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // The position is read at click time and passed on unchecked, so it can be
                    // RecyclerView.NO_POSITION while the holder is being removed.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
