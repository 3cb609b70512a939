/*
 * Binds the diary edit layout, which includes the title bar layout and holds a rich editor. The
 * constructor maps three slots, registers the included binding as contained, and invalidates both
 * itself and the title bar. The binding has no variables of its own, so each pass just clears its
 * one dirty bit and runs the included binding's pending work. Pending-state and lifecycle-owner
 * queries are forwarded to the title bar as well.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.wpfmemo.mnfkj.R;

public class ActivityMoodDiaryEditBindingImpl extends ActivityMoodDiaryEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 the root, 1 the included title bar (a child of the root), 2 the editor by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the parent slot the include sits in; the binding of the included
        // layout_title_bar lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rich_edit_view, 2);
    }

    public ActivityMoodDiaryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoodDiaryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding.
        super(bindingComponent, root, 1
            , (LayoutTitleBarBinding) bindings[1]
            , (com.prilania.mooda.widget.richEdit.RichEditView) bindings[2]
            );
        // Making the title bar a contained binding routes its rebind requests through this
        // binding, so both are bound in the same pass.
        setContainedBinding(this.includeTitle);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full refresh also rebinds the title bar.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; a title bar change that is still
        // pending still reports true.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes the same lifecycle owner as this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bit is tested because nothing in this layout depends on them; clearing the flags
            // is all this binding's own part of the pass needs.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
