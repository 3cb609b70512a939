/*
 * Concrete confirm-dialog binding that locates the layout's views and pushes one click listener
 * onto both buttons. Construction maps the root into an eight-slot array. Slots 0 to 2 hold the
 * root ConstraintLayout and the two buttons, and slots 3 to 7 come from sViewsWithIds. Setters and
 * executeBindings share a long of dirty bits under the instance lock: bit 1 marks a listener
 * change and bit 2 a full invalidation, and either bit makes the next pass reapply the listener.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.widget.view.MediumBoldTextView;

public class LayoutDialogConfirmBindingImpl extends LayoutDialogConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag; each value is the slot index in the
        // array returned by mapBindings, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.ll_dialog, 7);
    }

    public LayoutDialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // that trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener handler = this.mOnClickListener;
        // Mask 3 covers both bits. After construction the flags are 2, and setOnClickListener
        // makes them 3, so either way both buttons receive the current handler, including null.
        if ((dirtyFlags & 3L) != 0L) {
            this.btnCancel.setOnClickListener(handler);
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
        // Only variable id 3, the same id notified in setOnClickListener, is accepted; a value of
        // another type fails the cast with ClassCastException.
        if (3 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LayoutDialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (MediumBoldTextView) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[4], (View) bindings[6]);
        // All bits are set first; invalidateAll then narrows the flags to 2 and requests the first
        // binding pass.
        this.mDirtyFlags = -1L;
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
