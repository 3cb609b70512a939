/*
 * Builds the concrete binding for the rich-edit layout: it maps the inflated tree into a 33-slot
 * array, passes the slots to the parent constructor in parameter order, and keeps a bit mask of
 * what must be rewritten. Setting the click listener, or a change reported by the included
 * bottom-tools binding, sets a bit and requests a rebind. executeBindings then swaps the mask to
 * zero under the lock and attaches the listener to five views only when the listener or
 * invalidate-all bit is set. Invalidation, the lifecycle owner and every binding pass are
 * forwarded to the included binding.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.wpfmemo.mnfkj.R;

public class LayoutRichEditViewBindingImpl extends LayoutRichEditViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 33 slots of the bindings array; the include sits inside the view at slot 1
        // (vgRoot), and its binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_rich_edit_bottom_tools"},
            new int[] {7},
            new int[] {R.layout.layout_rich_edit_bottom_tools});
        // Views listed here are found by resource id and take slots 8 to 32, while slots 0 to 6
        // are views located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.etTitle, 9);
        sViewsWithIds.put(R.id.layout_mood, 10);
        sViewsWithIds.put(R.id.tv_week, 11);
        sViewsWithIds.put(R.id.iv_mood_curve, 12);
        sViewsWithIds.put(R.id.tv_mood_name, 13);
        sViewsWithIds.put(R.id.richEditText, 14);
        sViewsWithIds.put(R.id.tvContentJson, 15);
        sViewsWithIds.put(R.id.ivBold, 16);
        sViewsWithIds.put(R.id.ivItalic, 17);
        sViewsWithIds.put(R.id.ivStrikeThrough, 18);
        sViewsWithIds.put(R.id.ivUnderline, 19);
        sViewsWithIds.put(R.id.vgHeadline, 20);
        sViewsWithIds.put(R.id.ivHeadline, 21);
        sViewsWithIds.put(R.id.tvHeadline, 22);
        sViewsWithIds.put(R.id.ivBlockquote, 23);
        sViewsWithIds.put(R.id.ivAddDivider, 24);
        sViewsWithIds.put(R.id.ivAddGame, 25);
        sViewsWithIds.put(R.id.ivAddSameImageForTest, 26);
        sViewsWithIds.put(R.id.btnClearContent, 27);
        sViewsWithIds.put(R.id.btnSaveDraft, 28);
        sViewsWithIds.put(R.id.btnRestoreDraft, 29);
        sViewsWithIds.put(R.id.btnClearDraft, 30);
        sViewsWithIds.put(R.id.btnCreateJson, 31);
        sViewsWithIds.put(R.id.view_record, 32);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutRichEditViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the 33-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutRichEditViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the parent constructor's parameter order; for example slot 4 is
        // passed as ivAddImage and slot 1 as vgRoot. A local field count of 1 reserves field id 0
        // for observing the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (LayoutRichEditBottomToolsBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.yuruiyin.richeditor.RichEditText) bindings[14]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.prilania.mooda.widget.view.FontTextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.prilania.mooda.widget.view.FontTextView) bindings[13]
            , (com.prilania.mooda.widget.view.FontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (com.prilania.mooda.widget.recorder.view.MP3RecordView) bindings[32]
            );
        // Only the tag-located views (slots 0 to 6) have their tags cleared here, once mapping no
        // longer needs them.
        this.ivAddImage.setTag(null);
        this.ivMood.setTag(null);
        this.ivRedo.setTag(null);
        this.ivUndo.setTag(null);
        // Links the included binding to this one, so its pending work runs through this binding's
        // passes.
        setContainedBinding(this.layoutBottomTools);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.vgRoot.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this same object.
        setRootTag(root);
        // The first full pass is forced here; the all-ones starting value of mDirtyFlags is
        // replaced by the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x4 already makes executeBindings
                // rewrite every binding.
                mDirtyFlags = 0x4L;
        }
        layoutBottomTools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too, since executeBindings
        // is what flushes it.
        if (layoutBottomTools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: onClickListener
        if (3 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered for property id 3 on this binding are told of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        // Only schedules executeBindings; the listener reaches the views later, not in this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data it observes
        // follows this binding's lifecycle.
        layoutBottomTools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included binding registered at construction; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomTools((LayoutRichEditBottomToolsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomTools(LayoutRichEditBottomToolsBinding LayoutBottomTools, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 makes the base class request a rebind,
                    // and that pass reaches executeBindingsOn for the include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the same lock the setters use means a setter
            // running during this pass sets a fresh bit and triggers another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x6 combines the listener bit 0x2 and the invalidate-all bit 0x4. After
        // construction the flags are 0x4, and 0x4 & 0x6 = 4, so the listeners are set; if only 0x1
        // is set, 0x1 & 0x6 = 0, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAddImage.setOnClickListener(onClickListener);
            this.ivMood.setOnClickListener(onClickListener);
            this.ivRedo.setOnClickListener(onClickListener);
            this.ivUndo.setOnClickListener(onClickListener);
            this.tvDate.setOnClickListener(onClickListener);
        }
        // Runs on every pass whatever the flags, so the included binding flushes its own pending
        // changes here.
        executeBindingsOn(layoutBottomTools);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomTools
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
