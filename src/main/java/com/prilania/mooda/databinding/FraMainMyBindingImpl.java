/*
 * Binds fra_main_my into eight slots: the five rows are found by binding tag, and the text and
 * switch by id. setOnClickListener stores the listener, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings swaps the flags to zero under the instance lock.
 * If either bit was set, it assigns the same listener to every row, so a later change reaches all
 * five at once.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    // Slot 0: root tagged layout/fra_main_my_0; binding_1..5: click targets; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 6 and 7 are found by id; the five rows in slots 1 to 5 carry binding tags.
        sViewsWithIds.put(R.id.tv_cache, 6);
        sViewsWithIds.put(R.id.st_gxh, 7);
    }
    // 0x1 = onClickListener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (LinearLayout) b[1], (LinearLayout) b[2], (LinearLayout) b[3],
                (LinearLayout) b[4], (LinearLayout) b[5], (TextView) b[6], (SwitchCompat) b[7]);
        ((View) b[0]).setTag(null);
        // Clears the binding tags of the five rows now that mapBindings has located them.
        llMineClear.setTag(null);
        llMineTiaokuan.setTag(null);
        llMineYinsi.setTag(null);
        llMineAboutUs.setTag(null);
        llMineMessage.setTag(null);
        setRootTag(root);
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
        // Example: after construction the flags are 0x2, so the first pass assigns the listener,
        // null if none was set, to each row. The switch gets no listener here.
        if ((dirty & 0x3L) != 0) {
            llMineClear.setOnClickListener(mOnClickListener);
            llMineTiaokuan.setOnClickListener(mOnClickListener);
            llMineYinsi.setOnClickListener(mOnClickListener);
            llMineAboutUs.setOnClickListener(mOnClickListener);
            llMineMessage.setOnClickListener(mOnClickListener);
        }
    }
}
