/*
 * Holds the mood list screen's title icon, its RecyclerView and a container frame. It also holds a
 * bindable click listener, which the implementation attaches to the title icon on each binding
 * pass.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_mood_list.xml. */
public abstract class ActivityMoodListBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTitleLeft;
    @NonNull public final RecyclerView rv;
    @NonNull public final FrameLayout container;
    /**
     * Set through setOnClickListener, which also marks the binding dirty so the title icon is
     * updated.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    protected ActivityMoodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleLeft, RecyclerView rv, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
        this.rv = rv;
        this.container = container;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
