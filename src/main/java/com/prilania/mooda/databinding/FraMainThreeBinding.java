/*
 * Holds the list screen's title button, RecyclerView, empty-state text and container, plus a click
 * listener for the title button; the subclass fills the final fields once and implements the
 * setter.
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
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fra_main_three.xml. */
public abstract class FraMainThreeBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTitleRight;
    @NonNull public final RecyclerView rv;
    @NonNull public final TextView tvEmpty;
    @NonNull public final FrameLayout container;
    /**
     * Read in the subclass bind pass; only ivTitleRight receives it.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleRight, RecyclerView rv, TextView tvEmpty, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleRight = ivTitleRight;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.container = container;
    }

    /**
     * Takes effect at the next rebind, not at the call.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
