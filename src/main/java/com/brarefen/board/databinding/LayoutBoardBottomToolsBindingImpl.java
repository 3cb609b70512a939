/*
 * Concrete binding for layout_board_bottom_tools. mapBindings fills a 5-slot array, with slot 0
 * for the root and slots 1 to 4 from the id table, and the constructor casts those slots into the
 * four fields. With no variables, invalidateAll only marks a bit and requests a rebind, and
 * executeBindings clears it.
 */
package com.brarefen.board.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.board.R;
import com.brarefen.board.widget.NumTipSeekBar;

public class LayoutBoardBottomToolsBindingImpl extends LayoutBoardBottomToolsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.rv_bg, 1);
        sViewsWithIds.put(R.id.rv_paint_color, 2);
        sViewsWithIds.put(R.id.seekbar_eraser, 3);
        sViewsWithIds.put(R.id.seekbar_paint, 4);
    }
    /**
     * Replaced with 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBoardBottomToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBoardBottomToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2],
                (NumTipSeekBar) bindings[3], (NumTipSeekBar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Lets the data binding library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, since there is nothing else to track.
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
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables: nothing to bind
        synchronized (this) {
            // Nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
