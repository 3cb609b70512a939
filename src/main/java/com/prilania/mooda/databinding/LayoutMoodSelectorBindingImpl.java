/*
 * Finds the mood grid and the custom-mood text once; with no variables to bind, the dirty flag
 * only records whether a bind pass is still pending. invalidateAll sets the flag and requests a
 * rebind, and executeBindings just clears it.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

/**
 * No variables: slot 0 is the root (by tag), slots 1 and 2 are found by id.
 */
public class LayoutMoodSelectorBindingImpl extends LayoutMoodSelectorBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Slots 1 and 2 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.grid_mood, 1);
        sViewsWithIds.put(R.id.tv_diy, 2);
    }

    public LayoutMoodSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3: the root plus the two id-found views; no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutMoodSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GridLayout) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) returns it.
        super.setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // No views to update; clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable id is accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the constructor passed a count of 0.
        return false;
    }
}
