/*
 * Binds schedule entries to list rows, setting the title in the app typeface and choosing an icon
 * and a background tint colour from each entry's type. A position-to-flag map feeds
 * getSelectedData, and setEditStatus clears the flags when edit mode ends. removeItem drops one
 * entry and notifies only that slot.
 */
package com.prilania.mooda.ui.schedule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.ArrayMap;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.mooda.common.App;
import com.prilania.mooda.entitys.ScheduleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScheduleListAdapter extends BaseRecylerAdapter<ScheduleEntity> {

    private static final String TAG = "ScheduleListAdapter";


    private ArrayMap<Integer, Boolean> mMap = new ArrayMap<>();//记录当前List是否被选中

    // 是否是编辑模式
    private boolean isEdit = false;

    public ScheduleListAdapter(Context context, List<ScheduleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void addAllAndClear(List<ScheduleEntity> datas) {
        super.addAllAndClear(datas);
    }

    @Override
    public void convert(MyRecylerViewHolder helper, final int position) {
        helper.setText(R.id.tv, mDatas.get(position).getTitle());
        helper.getTextView(R.id.tv).setTypeface(App.typeface);
        // These defaults equal case 1, so types outside 1 to 5 look like type 1.
        int icon = R.mipmap.ic_sch_01;
        int color = 0xFFA576F6;
        switch (mDatas.get(position).getType()) {
            case 1:
                icon = R.mipmap.ic_sch_01;
                color = 0xFFA576F6;
                break;
            case 2:
                icon = R.mipmap.ic_sch_02;
                color = 0xFF99AE68;
                break;
            case 3:
                icon = R.mipmap.ic_sch_03;
                color = 0xFFFF7193;
                break;
            case 4:
                icon = R.mipmap.ic_sch_04;
                color = 0xFFFFA620;
                break;
            case 5:
                icon = R.mipmap.ic_sch_05;
                color = 0xFFFE814B;
                break;
        }
        // The tint is applied to the root view's background through a single-colour
        // ColorStateList, so every view state gets the same colour.
        helper.getView(R.id.root_view).setBackgroundTintList(ColorStateList.valueOf(color));
        helper.setImageResource(R.id.iv, icon);
    }

    /**
     * 获取选中的数据
     */
    public List<ScheduleEntity> getSelectedData() {
        // Returns entries whose flag is true, in the map's key iteration order; null flags count
        // as unselected, and keys index straight into mDatas.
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
        mDatas.remove(position);
        // Notifying only the removed position lets RecyclerView animate that removal instead of
        // redrawing every row.
        notifyItemRemoved(position);
    }

    /**
     * 编辑状态
     */
    public void setEditStatus(boolean status) {
        isEdit = status;
        // Only turning edit mode off resets the flags to false and redraws; the keys stay in the
        // map.
        if (!status) {
            Set<Integer> set = mMap.keySet();
            for (Integer index : set) {
                mMap.put(index, false);
            }
            notifyDataSetChanged();
        }
    }
}
