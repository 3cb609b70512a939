/*
 * An item decoration that gives every item of a RecyclerView the same fixed offset on all four
 * sides.
 */
package com.prilania.mooda.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacePx around every item of a staggered grid.
 */
public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredItemDecoration(int spacePx) {
        this.space = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add their own offset, so they end up 2 × space apart, while the
        // list edges get only one space.
        outRect.set(space, space, space, space);
    }
}
