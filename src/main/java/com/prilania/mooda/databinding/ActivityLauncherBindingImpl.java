package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

/**
 * Launcher binding implementation: a static id-to-slot table lets mapBindings put the container
 * and masker views in slots 1 and 2, which the constructor passes to the superclass. Slot 0 holds
 * the root. There are no variables, so a rebind only clears the dirty flag.
 */
public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
    // Slot 0: root tagged layout/activity_launcher_0; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices the private constructor reads.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.masker, 2);
    }
    // 0x1 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root slot plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Each cast relies on the view in that slot having the declared type; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (FrameLayout) b[1], (View) b[2]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requesting a rebind, so hasPendingBindings reports
        // true until executeBindings resets it.
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }
}
