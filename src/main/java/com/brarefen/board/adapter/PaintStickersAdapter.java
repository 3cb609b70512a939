/*
 * Shows each Integer of the list as an image resource in board_iv_sticker, frames the row at
 * selectedIndex, and passes taps with the resource id to the base adapter's item listener.
 */
package com.brarefen.board.adapter;

import android.content.Context;

import com.brarefen.board.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

/** Background images (layout_paint_sticker_item); the selected one is framed. */
public class PaintStickersAdapter extends BaseRecylerAdapter<Integer> {
    private int selectedIndex = 0;

    public PaintStickersAdapter(Context context, List<Integer> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSelectedIndex(int index) {
        // Only stores the index; bound rows change their frame when they are bound again.
        selectedIndex = index;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.board_iv_sticker, mDatas.get(position));
        // Resource 0 removes the frame from a recycled row.
        holder.itemView.setBackgroundResource(position == selectedIndex ? R.drawable.board_sel_rect : 0);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }
}
