/*
 * Holds typed references to the views of the mood diary detail screen and one bindable click
 * listener. The implementation subclass locates the views, passes them up through this
 * constructor, and attaches the listener on each binding pass.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_mood_diary_detail; the listener goes to the back and delete icons.
 */
public abstract class ActivityMoodDiaryDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivMood;
    @NonNull
    public final TextView tvMoodName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final LinearLayout llContent;

    /**
     * Read during each binding pass in the subclass. Setting it through setOnClickListener marks
     * the binding dirty, so the new listener reaches the views on the next pass.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityMoodDiaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivDelete, ImageView ivMood, TextView tvMoodName, TextView tvDate,
            LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivMood = ivMood;
        this.tvMoodName = tvMoodName;
        this.tvDate = tvDate;
        this.llContent = llContent;
    }

    /**
     * A null listener is passed on to the back and delete icons as null on the next pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
