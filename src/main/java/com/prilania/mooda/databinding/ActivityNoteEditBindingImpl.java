/*
 * Binds the note edit layout, which includes the title bar, and keeps three dirty bits. Bit 0x1
 * marks a change reported by the included binding, 0x2 the listener, and 0x4 a full invalidate.
 * The title bar is made a contained binding so both are bound in one pass. executeBindings takes
 * the flags and passes this screen's listener to the title bar binding when 0x2 or 0x4 is set. It
 * then runs the title bar's own bindings on every pass.
 */
package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.richEdit.RichEditView;

public class ActivityNoteEditBindingImpl extends ActivityNoteEditBinding {
    /**
     * Four slots: the root, the included title bar, the editor and the container.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // layout_title_bar is included in the root (slot 0); its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1},
                new int[] {R.layout.layout_title_bar});
        sViewsWithIds.put(R.id.rich_edit_view, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // 0x1 = includeTitle, 0x2 = onClickListener, 0x4 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityNoteEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNoteEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Local field 0 is the included binding.
        super(bindingComponent, root, 1, (LayoutTitleBarBinding) b[1], (RichEditView) b[2],
                (FrameLayout) b[3]);
        // Registering the child lets its rebind requests be served by this binding's pass.
        setContainedBinding(includeTitle);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        // The title bar is invalidated as well, so a full refresh covers both bindings.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false; // 3: onClickListener
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0, the included binding, is handled; any other change is
        // ignored and returns false.
        if (localFieldId != 0 || fieldId != 0) return false;
        // This bit alone fails the 0x6 test, since 0x1 & 0x6 = 0. Such a change therefore marks
        // work pending without re-sending the listener.
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) { dirty = mDirtyFlags; mDirtyFlags = 0; }
        // The screen's listener also serves the title bar's back / save icons.
        if ((dirty & 0x6L) != 0) {
            includeTitle.setOnClickListener(mOnClickListener);
        }
        // Runs on every pass, whatever bits were set, so the title bar's own pending work is
        // applied too.
        executeBindingsOn(includeTitle);
    }
}
