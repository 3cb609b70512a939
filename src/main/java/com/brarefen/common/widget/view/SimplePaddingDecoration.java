/*
 * Item decoration for a vertical list: the first item gets the padding above it, and each item
 * gets it below, so every gap between items is one padding value.
 */
package com.brarefen.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Vertical list spacing: padding above the first item and below every item. */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public SimplePaddingDecoration(Context context, int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item with no adapter position yields -1, so it gets no top padding.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? padding : 0;
        outRect.bottom = padding;
    }
}
