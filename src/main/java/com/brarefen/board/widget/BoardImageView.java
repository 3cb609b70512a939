package com.brarefen.board.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** Background image layer of the board. */
public class BoardImageView extends AppCompatImageView {
    /**
     * Background layer of the board that shows its image with CENTER_CROP, filling the view and
     * cutting off the overflow.
     */
    public BoardImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
