/*
 * Binds the mood diary detail layout. The constructor walks the view tree once to fill seven
 * slots, hands the views to the abstract binding and schedules a first pass. A single dirty-flag
 * word records what changed: setters and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears that word under the instance lock, then copies the click
 * listener onto the back and delete icons when either bit is set.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

public class ActivityMoodDiaryDetailBindingImpl extends ActivityMoodDiaryDetailBinding {
    // Slots: 0 root, 1 media_iv_back (binding_1), 2 media_iv_delete (binding_2), 3-6 by id.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without a binding tag are found by id. Slots 1 and 2 are filled from their tags
        // instead, so they need no entry here.
        sViewsWithIds.put(R.id.media_iv_mood, 3);
        sViewsWithIds.put(R.id.media_tv_mood_name, 4);
        sViewsWithIds.put(R.id.media_tv_date, 5);
        sViewsWithIds.put(R.id.media_ll_content, 6);
    }

    public ActivityMoodDiaryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count, 0 through 6; no layouts are included, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMoodDiaryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // The binding tags were needed by mapBindings to find these views, so they are cleared
        // once the views are captured.
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        setRootTag(root);
        // Ends with the binding fully dirty, so the listener is applied in the first pass even if
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in executeBindings,
            // so a pending listener bit would add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 listener, 0x2 invalidate all
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a listener set right after construction leaves flags 0x2 | 0x1 = 0x3, so
            // one pass applies it to both icons and leaves the flags at 0.
            this.ivBack.setOnClickListener(mOnClickListener);
            this.ivDelete.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
