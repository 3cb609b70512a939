/*
 * Typed references to the second screen's two title buttons, title text, list, empty text and
 * container, with one click listener shared by both title buttons. The subclass fills the final
 * fields once through the protected constructor and implements setOnClickListener.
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

/** Binding of fra_main_two.xml. */
public abstract class FraMainTwoBinding extends ViewDataBinding {
    @NonNull public final ImageView ivTitleLeft;
    @NonNull public final ImageView ivTitleRight;
    @NonNull public final TextView tvTitle;
    @NonNull public final RecyclerView rv;
    @NonNull public final TextView tvEmpty;
    @NonNull public final FrameLayout container;
    /**
     * Written by the subclass setter and applied to ivTitleLeft and ivTitleRight at rebind.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTitleLeft, ImageView ivTitleRight, TextView tvTitle, RecyclerView rv,
            TextView tvEmpty, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleLeft = ivTitleLeft;
        this.ivTitleRight = ivTitleRight;
        this.tvTitle = tvTitle;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.container = container;
    }

    /**
     * The views change only at the next rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
