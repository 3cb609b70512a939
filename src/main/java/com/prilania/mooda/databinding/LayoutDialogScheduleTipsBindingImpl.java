/*
 * Concrete tips-dialog binding with a two-slot view map: slot 0 is the root LinearLayout and slot
 * 1 is the confirm button, both found by binding tag because sViewsWithIds is null.
 * setOnClickListener sets bit 1 of mDirtyFlags and invalidateAll sets bit 2. executeBindings
 * clears the flags under the lock and reassigns the button's listener when either bit is present.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.widget.view.MediumBoldTextView;

public class LayoutDialogScheduleTipsBindingImpl extends LayoutDialogScheduleTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null because no view is looked up by id, so mapBindings relies on tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
    }

    public LayoutDialogScheduleTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener handler = this.mOnClickListener;
        // Example: a listener set after construction leaves the flags at 2 | 1 = 3, so the button
        // receives it; a later null listener sets bit 1 again and removes the listener from the
        // button.
        if ((dirtyFlags & 3L) != 0L) {
            this.btnConfirm.setOnClickListener(handler);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable View.OnClickListener handler) {
        this.mOnClickListener = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        if (3 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    private LayoutDialogScheduleTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MediumBoldTextView) bindings[1]);
        // Set to all ones first; invalidateAll then narrows the flags to 2 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        this.btnConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
