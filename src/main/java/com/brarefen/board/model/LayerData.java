package com.brarefen.board.model;

import android.graphics.Bitmap;

/** One entry of the layers panel: a snapshot of the layer and whether it is shown. */
public class LayerData {
    public Bitmap bitmap;
    /**
     * Mirrors this layer's visibility box in the panel.
     */
    public boolean visible;

    public LayerData(Bitmap bitmap, boolean visible) {
        this.bitmap = bitmap;
        this.visible = visible;
    }
}
