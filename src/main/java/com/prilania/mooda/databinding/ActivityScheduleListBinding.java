/*
 * Holds the schedule list screen's title icon, its SwipeRecyclerView and a text view, plus one
 * bindable click listener. The implementation attaches that listener to the title icon.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/** Binding of activity_schedule_list.xml. */
public abstract class ActivityScheduleListBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTitleLeft;
    @NonNull public final SwipeRecyclerView rv;
    @NonNull public final TextView tvEmpty;
    /**
     * Changed through setOnClickListener, which sets a dirty bit so the next pass assigns it to
     * the title icon.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    protected ActivityScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleLeft, SwipeRecyclerView rv, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
