/*
 * Base binding for layout_board_bottom_tools that holds the two lists and the two width sliders;
 * the Impl subclass finds the views and passes them to this constructor in order.
 */
package com.brarefen.board.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.board.widget.NumTipSeekBar;

public abstract class LayoutBoardBottomToolsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBg;
    @NonNull
    public final RecyclerView rvPaintColor;
    @NonNull
    public final NumTipSeekBar seekbarEraser;
    @NonNull
    public final NumTipSeekBar seekbarPaint;

    /**
     * The Impl subclass passes 0 for _localFieldCount.
     */
    protected LayoutBoardBottomToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvBg, RecyclerView rvPaintColor, NumTipSeekBar seekbarEraser, NumTipSeekBar seekbarPaint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBg = rvBg;
        this.rvPaintColor = rvPaintColor;
        this.seekbarEraser = seekbarEraser;
        this.seekbarPaint = seekbarPaint;
    }
}
