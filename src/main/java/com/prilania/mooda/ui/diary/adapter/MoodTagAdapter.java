/*
 * Supplies views for a tag cloud of mood diary entries, each showing the mood image, name and
 * formatted date. Taps are forwarded with the entry to the inherited item click listener. The
 * cloud reads getCount and getPopularity for layout, and setMoods replaces the list used by both
 * getView and getCount.
 */
package com.prilania.mooda.ui.diary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.bumptech.glide.Glide;
import com.prilania.mooda.entitys.MoodDiaryEntity;
import com.prilania.mooda.utils.VTBTimeUtils;
import com.prilania.mooda.widget.tagcloud.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoodTagAdapter extends TagAdapter {

    /**
     * Starts empty so getCount returns 0 before setMoods is called.
     */
    List<MoodDiaryEntity> moods = new ArrayList<>();

    public void setMoods(List<MoodDiaryEntity> moods) {
        this.moods = moods;
    }

    private void onTagClick(int position, MoodDiaryEntity mood, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, mood);
        }
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        // A new view is inflated on every call; no view is reused.
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item_view, parent, false);
        ImageView ivMood = view.findViewById(R.id.iv);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDate = view.findViewById(R.id.tv_date);
        final MoodDiaryEntity mood = moods.get(position);
        // A stored image path is loaded through Glide; otherwise the built-in resource id is used.
        if (!TextUtils.isEmpty(mood.getMoodPath())) {
            Glide.with(ivMood).load(mood.getMoodPath()).into(ivMood);
        } else {
            ivMood.setImageResource(mood.getMoodResId());
        }
        tvName.setText(mood.getMoodName());
        tvDate.setText(VTBTimeUtils.formatDateTime(mood.getDate(), "yyyy.MM.dd"));

        // position and mood are captured when the view is built, so a click reports the entry that
        // was shown even if the list is replaced later.
        view.setOnClickListener((v) -> {
            onTagClick(position, mood, v);
        });

        return view;
    }

    @Override
    public int getCount() {
        return moods.size();
    }

    @Override
    public void onUpdate(View view, int position, float percentage) {

    }

    @Override
    public int getPopularity(int position) {
        // Cycles through five popularity levels by position alone: positions 0 to 4 give 0 to 4,
        // and position 7 gives 2.
        return position % 5;
    }
}
