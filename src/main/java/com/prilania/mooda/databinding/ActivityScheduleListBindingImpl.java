/*
 * Binds the schedule list layout into four slots: the title icon is found through its binding tag,
 * and the list and text view by id. setOnClickListener stores the listener, sets 0x1 and requests
 * a rebind, while invalidateAll sets 0x2. executeBindings takes and zeroes the flags under the
 * lock, then gives the title icon the listener when either bit was set.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActivityScheduleListBindingImpl extends ActivityScheduleListBinding {
    // Slot 0: root tagged layout/activity_schedule_list_0; binding_1..1: click targets; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the title icon, is found by tag and so has no id entry.
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // 0x1 = onClickListener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityScheduleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityScheduleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[1], (SwipeRecyclerView) b[2], (TextView) b[3]);
        ((View) b[0]).setTag(null);
        ivTitleLeft.setTag(null);
        setRootTag(root);
        // A first pass is always queued, so the title icon receives the listener even when it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false; // 3: onClickListener
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0; }
        // Example: if no listener is ever set, the flags are 0x2 and the icon gets null. Setting
        // one later makes the flags 0x1, and the icon's listener is replaced.
        if ((dirty & 0x3L) != 0) {
            ivTitleLeft.setOnClickListener(mOnClickListener);
        }
    }
}
