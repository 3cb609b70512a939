/*
 * Base binding for dbl01_fragment_board that holds final references to ten views of that layout.
 * The Impl subclass finds the views and hands them to this constructor in a fixed order, and code
 * such as BoardActivity then reaches the views through these fields instead of calling
 * findViewById.
 */
package com.brarefen.board.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.widget.BoardView;

public abstract class Dbl01FragmentBoardBinding extends ViewDataBinding {
    @NonNull
    public final EditText boardEtName;
    @NonNull
    public final RadioGroup boardRgTools;
    @NonNull
    public final RadioGroup boardRgTools2;
    @NonNull
    public final TextView boardTvClose;
    @NonNull
    public final TextView boardTvSave;
    @NonNull
    public final TextView boardTvUndo;
    /**
     * The drawing surface, typed as the custom BoardView.
     */
    @NonNull
    public final BoardView boardView;
    /**
     * Container of the layers; BoardActivity renders it into the saved image.
     */
    @NonNull
    public final FrameLayout flBoardLayer;
    /**
     * Holder for the bottom tools panel.
     */
    @NonNull
    public final FrameLayout flToolsContainer;
    @NonNull
    public final LinearLayout llBottom;

    /**
     * _localFieldCount is the number of observed fields; the Impl subclass passes 0.
     */
    protected Dbl01FragmentBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText boardEtName, RadioGroup boardRgTools, RadioGroup boardRgTools2, TextView boardTvClose,
            TextView boardTvSave, TextView boardTvUndo, BoardView boardView, FrameLayout flBoardLayer,
            FrameLayout flToolsContainer, LinearLayout llBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardEtName = boardEtName;
        this.boardRgTools = boardRgTools;
        this.boardRgTools2 = boardRgTools2;
        this.boardTvClose = boardTvClose;
        this.boardTvSave = boardTvSave;
        this.boardTvUndo = boardTvUndo;
        this.boardView = boardView;
        this.flBoardLayer = flBoardLayer;
        this.flToolsContainer = flToolsContainer;
        this.llBottom = llBottom;
    }
}
