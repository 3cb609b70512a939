/*
 * Binds the tag cloud layout into nine slots: the three icons come from binding tags and the other
 * five views from ids. A change to the click listener sets bit 0x1, a full invalidate sets 0x2,
 * and each of these schedules a rebind. executeBindings reads and zeroes the flags under the
 * instance lock. If either bit was set, it puts the same listener on the back, last-month and
 * next-month icons.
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

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.tagcloud.TagCloudView;

public class ActivityMoodTagCloudBindingImpl extends ActivityMoodTagCloudBinding {
    // Slot 0: root tagged layout/activity_mood_tag_cloud_0; binding_1..3: click targets; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 8 are found by id; slots 1 to 3 are absent because those icons are found by
        // tag.
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.tv_month_mood_count, 6);
        sViewsWithIds.put(R.id.tag_cloud, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
    }
    // 0x1 = onClickListener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityMoodTagCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityMoodTagCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[1], (ImageView) b[2], (ImageView) b[3],
                (FrameLayout) b[4], (TextView) b[5], (TextView) b[6], (TagCloudView) b[7],
                (TextView) b[8]);
        ((View) b[0]).setTag(null);
        ivTitleBack.setTag(null);
        ivLastMonth.setTag(null);
        ivNextMonth.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass assigns the listener whether or not one was set.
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
        // Observers of property 3 are told before the rebind is queued.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0; }
        // Testing against 0x3 covers both a new listener and a full refresh; when the flags are 0,
        // no icon is touched.
        if ((dirty & 0x3L) != 0) {
            ivTitleBack.setOnClickListener(mOnClickListener);
            ivLastMonth.setOnClickListener(mOnClickListener);
            ivNextMonth.setOnClickListener(mOnClickListener);
        }
    }
}
