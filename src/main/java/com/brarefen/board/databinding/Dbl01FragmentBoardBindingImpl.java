/*
 * Concrete binding for dbl01_fragment_board. A static table gives each view id a slot from 1 to
 * 10, mapBindings fills an 11-slot array with slot 0 for the root, and the private constructor
 * casts each slot to its field type. The layout has no variables, so the dirty-flag cycle only
 * runs empty: invalidateAll marks one bit and requests a rebind, and executeBindings clears it.
 */
package com.brarefen.board.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.R;
import com.brarefen.board.widget.BoardView;

public class Dbl01FragmentBoardBindingImpl extends Dbl01FragmentBoardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root (by tag), the rest are found by id
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor, or a field gets
        // the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.board_et_name, 1);
        sViewsWithIds.put(R.id.board_rg_tools, 2);
        sViewsWithIds.put(R.id.board_rg_tools2, 3);
        sViewsWithIds.put(R.id.board_tv_close, 4);
        sViewsWithIds.put(R.id.board_tv_save, 5);
        sViewsWithIds.put(R.id.board_tv_undo, 6);
        sViewsWithIds.put(R.id.board_view, 7);
        sViewsWithIds.put(R.id.fl_board_layer, 8);
        sViewsWithIds.put(R.id.fl_tools_container, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Dbl01FragmentBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten views with ids, one array slot each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private Dbl01FragmentBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (RadioGroup) bindings[2], (RadioGroup) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (BoardView) bindings[7],
                (FrameLayout) bindings[8], (FrameLayout) bindings[9], (LinearLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root view so the data binding library can find it from the
        // view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track apart.
            mDirtyFlags = 0x1L;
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables: nothing to bind
        synchronized (this) {
            // Clearing the flags is all this does, and it makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
