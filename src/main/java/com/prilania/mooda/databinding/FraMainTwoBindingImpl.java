/*
 * Finds seven views once and lazily pushes one click listener onto both title buttons. Setters and
 * invalidateAll only set bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears the flags under the lock and, if bit 0 or 1 is set, assigns mOnClickListener to
 * ivTitleLeft and ivTitleRight.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.wpfmemo.mnfkj.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
    // Slot 0: root tagged layout/fra_main_two_0; binding_1..2: click targets; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-found views take slots 3 to 6, after the two tagged buttons in 1 and 2; each number
        // must match its cast in the constructor.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // 0x1 = onClickListener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public FraMainTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7: slot 0 the root, 1 and 2 the tagged buttons, 3 to 6 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FraMainTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[1], (ImageView) b[2], (TextView) b[3],
                (RecyclerView) b[4], (TextView) b[5], (FrameLayout) b[6]);
        ((View) b[0]).setTag(null);
        // Both buttons were located by tag; their tags are cleared once found.
        ivTitleLeft.setTag(null);
        ivTitleRight.setTag(null);
        // Records this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment discards a pending 0x1, which 0x2 covers anyway.
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false.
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
        // Taking and clearing under one lock means a setter that runs after this gets its own
        // pass.
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0; }
        // Example: flags are 0x1 after setOnClickListener, 0x1 & 0x3 = 1, so both buttons get the
        // listener.
        if ((dirty & 0x3L) != 0) {
            ivTitleLeft.setOnClickListener(mOnClickListener);
            ivTitleRight.setOnClickListener(mOnClickListener);
        }
    }
}
