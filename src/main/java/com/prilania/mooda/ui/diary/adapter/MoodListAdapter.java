/*
 * Shows mood choices whose first cell is a fixed "add" entry, followed by the entries of mDatas.
 * Data cells at adapter position p read index p minus one, in binding, click dispatch, item count
 * and removal. The owner sets the click and long-click listeners, which receive the current
 * adapter position. The add cell reports a null item on click and is not long-pressable. A
 * selection map and an edit flag let selections be reset when leaving edit mode.
 */
package com.prilania.mooda.ui.diary.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.bumptech.glide.Glide;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.mooda.common.App;
import com.prilania.mooda.entitys.MoodEntity;

import java.util.ArrayList;
import java.util.List;

public class MoodListAdapter extends BaseRecylerAdapter<MoodEntity> {
    private static final String TAG = "MoodListAdapter";
    private boolean isEdit = false;
    private BaseRecylerAdapter.OnItemClickListener itemClickLitener;
    private BaseRecylerAdapter.OnItemLongClickListener itemLongClickLitener;
    /**
     * Selection state keyed by integer; getSelectedData uses each key directly as an index into
     * mDatas, and setEditStatus resets every value to false.
     */
    private ArrayMap<Integer, Boolean> mMap = new ArrayMap<>();

    public MoodListAdapter(Context context, List<MoodEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void addAllAndClear(List<MoodEntity> datas) {
        super.addAllAndClear(datas);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Position 0 is the "add" entry; data items are shifted by one
        if (position == 0) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_add);
            holder.setText(R.id.tv, "");
        } else {
            MoodEntity entity = mDatas.get(position - 1);
            Glide.with(holder.itemView).load(entity.getImgPath()).into(holder.getImageView(R.id.iv));
            holder.setText(R.id.tv, entity.getName());
        }
        // The shared typeface from App is applied to both the add cell and data cells.
        holder.getTextView(R.id.tv).setTypeface(App.typeface);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is stale once a row above was removed; read the current one.
                int position = holder.getAdapterPosition();
                if (null != itemClickLitener) {
                    if (position == 0) {
                        itemClickLitener.onItemClick(view, position, null);
                    } else {
                        itemClickLitener.onItemClick(view, position, mDatas.get(position - 1));
                    }
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = holder.getAdapterPosition();
                // The check position > 0 leaves a long press on the add cell unconsumed. It also
                // excludes NO_POSITION (-1), which getAdapterPosition returns when the holder has
                // no current position.
                if (null != itemLongClickLitener && position > 0) {
                    itemLongClickLitener.onItemLongClick(view, position);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // One extra row for the add cell, so null or empty data still shows that single cell; 3
        // moods give 4 rows.
        return mDatas != null ? 1 + mDatas.size() : 1;
    }


    /**
     * 获取选中条目
     */
    public List<MoodEntity> getSelectedData() {
        List<MoodEntity> selectedList = new ArrayList<>();
        // Keys mapped to true select mDatas.get(key); the result follows the map's key order.
        for (Integer key : mMap.keySet()) {
            Boolean itemSelect = mMap.get(key);
            if (null != itemSelect && itemSelect) {
                selectedList.add(mDatas.get(key));
            }
        }
        return selectedList;
    }

    public void removeItem(int position) {
        // The position is an adapter position, as the long-click listener reports it, so the data
        // index is one less because of the "add" cell.
        mDatas.remove(position - 1);
        // notifyItemRemoved takes the adapter position, so rows below shift up and their holders
        // read fresh positions through getAdapterPosition.
        notifyItemRemoved(position);
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        // Only leaving edit mode resets selections; entering it just sets the flag. The full
        // refresh redraws every row.
        if (!isEdit) {
            for (Integer key : mMap.keySet()) {
                mMap.put(key, false);
            }
            notifyDataSetChanged();
        }
    }


    public void setItemClickLitener(BaseRecylerAdapter.OnItemClickListener itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    public void setItemLongClickLitener(BaseRecylerAdapter.OnItemLongClickListener itemLongClickLitener) {
        this.itemLongClickLitener = itemLongClickLitener;
    }
}
