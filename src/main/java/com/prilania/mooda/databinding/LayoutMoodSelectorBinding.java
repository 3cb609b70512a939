/*
 * Exposes the mood grid and the custom-mood text of the selector layout, and inflates that layout
 * through data binding.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

/**
 * Binding for layout_mood_selector: the grid the preset moods go into and the custom-mood entry.
 */
public abstract class LayoutMoodSelectorBinding extends ViewDataBinding {

    @NonNull
    public final GridLayout gridMood;

    @NonNull
    public final TextView tvDiy;

    protected LayoutMoodSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout gridMood, TextView tvDiy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridMood = gridMood;
        this.tvDiy = tvDiy;
    }

    @NonNull
    public static LayoutMoodSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached root ready for
        // Dialog.setContentView; the app-wide default binding component is used.
        return (LayoutMoodSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_mood_selector, null, false, DataBindingUtil.getDefaultComponent());
    }
}
