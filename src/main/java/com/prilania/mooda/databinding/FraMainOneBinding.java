/*
 * Holds typed references to the views of the month-calendar screen and the click listener shared
 * by its three tappable images. The subclass finds the views, passes them into the protected
 * constructor once, and implements setOnClickListener to store the listener and push it to the
 * views on the next rebind. All view fields are final, so the references never change after
 * construction.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;

/** Binding of fra_main_one.xml. */
public abstract class FraMainOneBinding extends ViewDataBinding {
    @NonNull public final ImageView ivArrowLeft;
    @NonNull public final ImageView ivArrowRight;
    @NonNull public final ImageView ivTagEntrance;
    @NonNull public final MonthCalendar calendar;
    @NonNull public final TextView tvYear;
    @NonNull public final TextView tvDate;
    @NonNull public final LinearLayout layoutMood;
    @NonNull public final ImageView ivMood;
    @NonNull public final TextView tvMoodName;
    @NonNull public final TextView tvMoodDate;
    @NonNull public final TextView tvMoodContent;
    @NonNull public final ImageView ivMoodImg;
    @NonNull public final FrameLayout container;
    /**
     * Written by the subclass setter and read back in its bind pass; null leaves the three images
     * with no listener.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount goes to ViewDataBinding for tracking observable fields; the views must
     * arrive in this parameter order, each cast from the subclass's lookup array.
     */
    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrowLeft, ImageView ivArrowRight, ImageView ivTagEntrance,
            MonthCalendar calendar, TextView tvYear, TextView tvDate, LinearLayout layoutMood,
            ImageView ivMood, TextView tvMoodName, TextView tvMoodDate, TextView tvMoodContent,
            ImageView ivMoodImg, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivTagEntrance = ivTagEntrance;
        this.calendar = calendar;
        this.tvYear = tvYear;
        this.tvDate = tvDate;
        this.layoutMood = layoutMood;
        this.ivMood = ivMood;
        this.tvMoodName = tvMoodName;
        this.tvMoodDate = tvMoodDate;
        this.tvMoodContent = tvMoodContent;
        this.ivMoodImg = ivMoodImg;
        this.container = container;
    }

    /**
     * The listener reaches ivArrowLeft, ivArrowRight and ivTagEntrance only when the pending
     * rebind runs, not at the moment of the call.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
