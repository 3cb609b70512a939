/*
 * Finds the month screen's views once, wires one click listener onto the two arrow images and the
 * tag entrance, and rebinds lazily. Setters and invalidateAll only mark bits in mDirtyFlags and
 * call requestRebind. executeBindings later takes and clears those bits under the lock and applies
 * the listener if either bit is set. The flags are the only state shared between the setting
 * thread and the bind pass.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

import com.necer.calendar.MonthCalendar;

public class FraMainOneBindingImpl extends FraMainOneBinding {
    // Slot 0: root tagged layout/fra_main_one_0; binding_1..3: click targets; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each id to its slot in the array mapBindings fills; every slot must match its cast
        // in the private constructor, e.g. R.id.calendar goes to slot 4, cast to MonthCalendar.
        sViewsWithIds.put(R.id.calendar, 4);
        sViewsWithIds.put(R.id.tv_year, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.layout_mood, 7);
        sViewsWithIds.put(R.id.iv_mood, 8);
        sViewsWithIds.put(R.id.tv_mood_name, 9);
        sViewsWithIds.put(R.id.tv_mood_date, 10);
        sViewsWithIds.put(R.id.tv_mood_content, 11);
        sViewsWithIds.put(R.id.iv_mood_img, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    // 0x1 = onClickListener, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: slot 0 the root, 1 to 3 the tagged images, 4 to 13 found by id;
        // null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[1], (ImageView) b[2], (ImageView) b[3],
                (MonthCalendar) b[4], (TextView) b[5], (TextView) b[6], (LinearLayout) b[7],
                (ImageView) b[8], (TextView) b[9], (TextView) b[10], (TextView) b[11],
                (ImageView) b[12], (FrameLayout) b[13]);
        ((View) b[0]).setTag(null);
        // The root and these three views were found by their binding tags; clearing the tags once
        // found leaves them free.
        ivArrowLeft.setTag(null);
        ivArrowRight.setTag(null);
        ivTagEntrance.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and queues the first bind, so the images get the
        // listener even if setOnClickListener is never called (then null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR, drops a pending 0x1; 0x2 already covers every binding.
        synchronized (this) { mDirtyFlags = 0x2L; }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags.
     */
    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, telling the caller the variable is not part of this layout; a
        // non-listener value for id 3 fails the cast.
        if (3 != variableId) return false; // 3: onClickListener
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Sets bit 0 under the same lock that executeBindings reads and clears under, so the bit
        // cannot be lost.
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
        // E.g. after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so all three images
        // get the listener; after invalidateAll 0x2 & 0x3 = 2, same result.
        if ((dirty & 0x3L) != 0) {
            ivArrowLeft.setOnClickListener(mOnClickListener);
            ivArrowRight.setOnClickListener(mOnClickListener);
            ivTagEntrance.setOnClickListener(mOnClickListener);
        }
    }
}
