package com.brarefen.board.widget.paint;

/**
 * BoardView reads paintWidth once, when it is built. Later changes reach existing views only
 * through setPaintModel.
 */
public class StrokeSettings {
    /** Brush width in px, shared by every board. */
    public static float paintWidth = 8f;
}
