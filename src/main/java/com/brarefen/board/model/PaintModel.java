package com.brarefen.board.model;

/** Brush colour and width shared between drawing layers. */
public class PaintModel {
    public int color;
    /**
     * Stroke width in pixels, as handed to Paint.setStrokeWidth.
     */
    public float width;

    public PaintModel(int color, float width) {
        this.color = color;
        this.width = width;
    }
}
