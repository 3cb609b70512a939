/*
 * Builds a grid of preset mood cells at run time, one per ICONS entry, each labelled from the
 * app_moods string array, and hands either the picked mood or the custom request to the Listener
 * after closing.
 */
package com.prilania.mooda.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.databinding.LayoutMoodSelectorBinding;
import com.prilania.mooda.entitys.MoodEntity;

/**
 * Offers the preset moods and a custom entry; either choice dismisses.
 */
public class MoodSelectorDialog extends Dialog {
    /**
     * Index i pairs with names[i], so app_moods needs at least as many entries as this array has.
     */
    private static final int[] ICONS = {R.mipmap.app_mood_01, R.mipmap.app_mood_02, R.mipmap.app_mood_03,
            R.mipmap.app_mood_04, R.mipmap.app_mood_05, R.mipmap.app_mood_06};

    public MoodSelectorDialog(Context context, Listener listener) {
        super(context, R.style.app_dialog);
        LayoutMoodSelectorBinding binding = LayoutMoodSelectorBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        String[] names = context.getResources().getStringArray(R.array.app_moods);
        int pad = context.getResources().getDimensionPixelSize(R.dimen.app_mood_padding);
        for (int i = 0; i < ICONS.length; i++) {
            // A new MoodEntity per cell, captured by that cell's lambda; its id and status stay 0.
            MoodEntity mood = new MoodEntity();
            mood.setName(names[i]);
            mood.setResId(ICONS[i]);
            TextView tv = new TextView(getContext());
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            // Places the icon above the label.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
            tv.setOnClickListener(v -> {
                // Dismisses before the callback, so the listener runs with this dialog already
                // closing.
                dismiss();
                listener.onMoodSelected(mood);
            });
            // Undefined row and column let the grid place cells in order; width 0 with column
            // weight 1 makes the cells share the row width equally.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            binding.gridMood.addView(tv, lp);
        }
        binding.tvDiy.setOnClickListener(v -> {
            dismiss();
            listener.onDiyClick();
        });
    }

    public interface Listener {
        void onDiyClick();

        void onMoodSelected(MoodEntity moodEntity);
    }
}
