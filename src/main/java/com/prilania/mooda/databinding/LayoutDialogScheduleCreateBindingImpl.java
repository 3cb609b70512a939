/*
 * Concrete schedule-create binding that maps seven view slots from the root and assigns one click
 * listener to the close and confirm icons. Slots 0 to 2 hold the root LinearLayout, ivConfirm and
 * ivClose, which are the views not listed in sViewsWithIds; slots 3 to 6 are looked up by id.
 * Setters and executeBindings share mDirtyFlags under the instance lock, with bit 1 for a listener
 * change and bit 2 for invalidateAll.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.view.FontTextView;
import com.prilania.mooda.widget.view.bubble.BubbleSeekBar;

public class LayoutDialogScheduleCreateBindingImpl extends LayoutDialogScheduleCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.et_content, 6);
    }

    public LayoutDialogScheduleCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the snapshot; a setter racing with this pass also sets bit 1, so a later pass
        // reapplies whatever value is current then.
        View.OnClickListener handler = this.mOnClickListener;
        // Either bit applies the handler: the flags are 2 on the first pass after construction and
        // 3 once a listener has also been set.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivClose.setOnClickListener(handler);
            this.ivConfirm.setOnClickListener(handler);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces, rather than ORs, the pending bits with 2; the mask 3 in executeBindings still
     * covers it, so nothing is dropped for this single variable.
     */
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
        // Variable id 3 is the listener; any other id returns false and leaves the state
        // untouched.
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

    private LayoutDialogScheduleCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[0], (BubbleSeekBar) bindings[5], (FontTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Binding tags are cleared on the three views mapped by tag once their slots have been
        // read; setRootTag then associates the root with this binding.
        this.ivClose.setTag(null);
        this.ivConfirm.setTag(null);
        this.rootView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
