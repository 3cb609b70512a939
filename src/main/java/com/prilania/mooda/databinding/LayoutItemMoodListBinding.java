/*
 * View binding for a mood list item that finds the icon and text inside a ConstraintLayout root
 * and exposes them as typed fields.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.wpfmemo.mnfkj.R;

public final class LayoutItemMoodListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tv;

    /**
     * rootLayout and rootView receive the same root object from bind.
     */
    private LayoutItemMoodListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iv, @NonNull ConstraintLayout rootView, @NonNull TextView tv) {
        this.rootLayout = rootLayout;
        this.iv = iv;
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    public static LayoutItemMoodListBinding bind(@NonNull View view) {
        // id starts at iv and switches to tv after iv is found, so the thrown message names the
        // first missing view; a root that is not a ConstraintLayout fails the cast once iv has
        // been found.
        int id = R.id.iv;
        ImageView iv = view.findViewById(R.id.iv);
        if (iv != null) {
            ConstraintLayout rootView = (ConstraintLayout)view;
            TextView tv = view.findViewById(R.id.tv);
            if (tv != null) {
                return new LayoutItemMoodListBinding(rootView, iv, rootView, tv);
            }
            id = R.id.tv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutItemMoodListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutItemMoodListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is done separately with
        // addView, so attachToParent true needs a non-null viewGroup.
        View v = layoutInflater.inflate(R.layout.layout_item_mood_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    /**
     * Returns the same object as the public rootView field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
