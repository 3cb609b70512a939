/*
 * Holds the tag cloud screen's views: the back icon, the month navigation icons, a container and a
 * hint text, the month mood count and date texts, and the tag cloud view. It also holds one
 * bindable listener, which the implementation attaches to the three icons on each binding pass.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilania.mooda.widget.tagcloud.TagCloudView;

/** Binding of activity_mood_tag_cloud.xml. */
public abstract class ActivityMoodTagCloudBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTitleBack;
    @NonNull public final ImageView ivLastMonth;
    @NonNull public final ImageView ivNextMonth;
    @NonNull public final FrameLayout flContainer;
    @NonNull public final TextView tvHint;
    @NonNull public final TextView tvMonthMoodCount;
    @NonNull public final TagCloudView tagCloud;
    @NonNull public final TextView tvDate;
    /**
     * One listener receives clicks from the back, last-month and next-month icons, so its handler
     * has to branch on the clicked view.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    /**
     * Parameter order matches the slot order the implementation reads, 1 through 8.
     */
    protected ActivityMoodTagCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleBack, ImageView ivLastMonth, ImageView ivNextMonth,
            FrameLayout flContainer, TextView tvHint, TextView tvMonthMoodCount,
            TagCloudView tagCloud, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivLastMonth = ivLastMonth;
        this.ivNextMonth = ivNextMonth;
        this.flContainer = flContainer;
        this.tvHint = tvHint;
        this.tvMonthMoodCount = tvMonthMoodCount;
        this.tagCloud = tagCloud;
        this.tvDate = tvDate;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
