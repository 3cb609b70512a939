/*
 * Finds the bottom bar's eighteen views once and lazily applies one click listener to all twelve
 * tool buttons. The tagged buttons are kept in mClickViews so one loop can clear their tags and
 * another can set their listener. Setters and invalidateAll only set bits in mDirtyFlags and call
 * requestRebind; executeBindings takes and clears the flags under the lock and applies the
 * listener when bit 0 or 1 is set.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wpfmemo.mnfkj.R;

public class LayoutRichEditBottomToolsBindingImpl extends LayoutRichEditBottomToolsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 root, 1 to 12 the tool buttons (tags binding_1..12, the click targets), 13 to 17 by id.
        sIncludes = null;
        // Id-found views take slots 13 to 17, after the twelve tagged buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rich_fl_container, 13);
        sViewsWithIds.put(R.id.rich_rv_color, 14);
        sViewsWithIds.put(R.id.rich_cl_record, 15);
        sViewsWithIds.put(R.id.rich_tv_record_time, 16);
        sViewsWithIds.put(R.id.rich_tv_record_text, 17);
    }
    // slots 1 to 12: iv_record_insert, iv_record_reset, iv_record, iv_color, iv_color_2, iv_align,
    // iv_add_paint, iv_add_audio, iv_add_date, iv_add_time, iv_add_time_2, iv_add_image_2
    @NonNull
    private final View[] mClickViews = new View[12];

    public LayoutRichEditBottomToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length and must equal the largest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutRichEditBottomToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four image fields share objects with mClickViews: ivRecordInsert is slot 1,
        // ivRecordReset 2, ivRecord 3 and ivAlign 6, so they receive the same listener.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // mClickViews already exists here because field initializers run right after super
        // returns; i from 0 to 11 reads slots 1 to 12, e.g. i = 5 reads slot 6, the same view as
        // ivAlign.
        for (int i = 0; i < mClickViews.length; i++) {
            mClickViews[i] = (View) bindings[i + 1];
            mClickViews[i].setTag(null);
        }
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, already covered by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 3: onClickListener
        if (3 == variableId) {
            // Other ids fall through to false; a value that is not a listener fails this cast.
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Same lock as executeBindings, so the bit cannot be lost between its read and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one step, so a later setter gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is listener (0x1) or invalidate all (0x2)
        if ((dirtyFlags & 0x3L) != 0) {
            // Every tool button gets the same listener, so the listener has to tell buttons apart
            // by id; null removes it from all twelve.
            for (View v : mClickViews) {
                v.setOnClickListener(mOnClickListener);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
