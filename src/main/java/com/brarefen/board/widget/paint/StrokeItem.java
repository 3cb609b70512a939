package com.brarefen.board.widget.paint;

import android.graphics.Path;

/** One finger stroke; layer is the child index of the BoardView that drew it. */
public class StrokeItem {
    public final Path path;
    public final int color;
    public final float width;
    public final int drawType;
    /**
     * Not final, so the index can be changed after the stroke is made.
     */
    public int layer;

    public StrokeItem(Path path, int color, float width, int drawType, int layer) {
        this.path = path;
        this.color = color;
        this.width = width;
        this.drawType = drawType;
        this.layer = layer;
    }
}
