/*
 * Binds schedule entries to list rows, choosing an icon from each entry's type and firing a
 * callback when a row is tapped twice within 300 ms. The click listener is rebuilt on every
 * convert call and reads the entry from the adapter's list at the captured position. A map from
 * positions to flags feeds getSelectedData, and setEditStatus resets those flags when edit mode is
 * switched off.
 */
package com.prilania.mooda.ui.schedule.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.mooda.callback.OnItemClickListener;
import com.prilania.mooda.common.App;
import com.prilania.mooda.entitys.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScheduleAdapter extends BaseRecylerAdapter<ScheduleEntity> {

    private static final String TAG = "ScheduleAdapter";
    private int[] colors = {0xFFA18FFF, 0xFF487DCC, 0xFFFFCE5C, 0xFFFE814B, 0xFF99AE68};

    /**
     * Keys are used directly as indexes into mDatas when selected entries are collected.
     */
    private ArrayMap<Integer, Boolean> mMap = new ArrayMap<>();//记录当前List是否被选中

    // 是否是编辑模式
    private boolean isEdit = false;

    public ScheduleAdapter(Context context, List<ScheduleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void addAllAndClear(List<ScheduleEntity> datas) {
        super.addAllAndClear(datas);
    }

    @Override
    public void convert(MyRecylerViewHolder helper, final int position) {
        // Types outside 1 to 5 match no case and keep this type-1 icon.
        int icon = R.mipmap.ic_sch_b_01;
        switch (mDatas.get(position).getType()) {
            case 1:
                icon = R.mipmap.ic_sch_b_01;
                break;
            case 2:
                icon = R.mipmap.ic_sch_b_02;
                break;
            case 3:
                icon = R.mipmap.ic_sch_b_03;
                break;
            case 4:
                icon = R.mipmap.ic_sch_b_04;
                break;
            case 5:
                icon = R.mipmap.ic_sch_b_05;
                break;
        }
        helper.setImageResource(R.id.iv, icon);
        helper.setText(R.id.tv, mDatas.get(position).getTitle());

        helper.getTextView(R.id.tv).setTypeface(App.typeface);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            // This field belongs to one listener, and convert creates a new listener on each bind,
            // so a rebound row starts from 0 and its first tap can never complete a double tap.
            private long lastClickTime = 0L;

            @Override
            public void onClick(View view) {
                long time = System.currentTimeMillis();
                // For example, taps at 1000 ms and 1250 ms differ by 250, which is within 300, so
                // the callback fires. lastClickTime is reset, so a third tap at 1280 starts a new
                // window.
                if (time - lastClickTime <= DOUBLE_CLICK_INTERVAL) {
                    lastClickTime = 0L;
                    //双击事件
                    if (doubleClickLitener!=null){
                        doubleClickLitener.onItemClick(view, position,mDatas.get(position));
                    }
                } else {
                    // A tap outside the window only records its time, so it becomes the first tap
                    // of a possible pair.
                    lastClickTime = time;
                }
            }
        });
    }

    private static final long DOUBLE_CLICK_INTERVAL = 300;//双击间隔
    //双击回调
    private OnItemClickListener doubleClickLitener;

    /**
     * With no listener set, double taps still reset the timer but trigger nothing.
     */
    public void setDoubleClickLitener(OnItemClickListener doubleClickLitener) {
        this.doubleClickLitener = doubleClickLitener;
    }

    /**
     * 获取选中的数据
     */
    public List<ScheduleEntity> getSelectedData() {
        // Walks every key and keeps entries whose flag is true, skipping null or false values; the
        // result follows the map's key iteration order, not necessarily the list order.
        List<ScheduleEntity> list = new ArrayList<>();
        Set<Integer> set = mMap.keySet();
        for (Integer index : set) {
            Boolean status = mMap.get(index);
            if (status != null && status) {
                list.add(mDatas.get(index));
            }
        }
        return list;
    }

    public void removeItem(int position) {
        // Redraws every row, so each row's listener captures its shifted position again.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 编辑状态
     */
    public void setEditStatus(boolean status) {
        isEdit = status;
        // Leaving edit mode sets every stored flag to false without removing keys, then redraws;
        // entering edit mode only sets the field and does not refresh.
        if (!status) {
            Set<Integer> set = mMap.keySet();
            for (Integer index : set) {
                mMap.put(index, false);
            }
            notifyDataSetChanged();
        }
    }
}
