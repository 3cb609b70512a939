/*
 * Shows each Integer of the list as a colour dot. convert fills an oval GradientDrawable with that
 * colour as the background of board_v_color, puts the ring drawable behind the row whose position
 * equals selectedIndex, and passes taps with the colour to the base adapter's item listener.
 */
package com.brarefen.board.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.brarefen.board.R;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

/** Colour dots (layout_paint_color_item); the selected one wears a ring. */
public class PaintColorAdapter extends BaseRecylerAdapter<Integer> {
    private int selectedIndex = 0;

    public PaintColorAdapter(Context context, List<Integer> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSelectedIndex(int index) {
        // Only stores the index; rows already bound keep their old ring until they are bound
        // again.
        selectedIndex = index;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(mDatas.get(position));
        holder.getView(R.id.board_v_color).setBackground(dot);
        // Resource 0 clears the background, so a recycled row that once held the ring loses it.
        holder.itemView.setBackgroundResource(position == selectedIndex ? R.drawable.board_sel_oval : 0);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so it may be set after the rows are bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, mDatas.get(position));
            }
        });
    }
}
