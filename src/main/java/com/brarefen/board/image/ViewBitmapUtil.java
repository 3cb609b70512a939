package com.brarefen.board.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewBitmapUtil {
    /** Draws the view (with its visible children) into a new bitmap; an unlaid view gives 1x1. */
    public static Bitmap getViewBitmap(View view) {
        // Bitmap.createBitmap rejects a zero width or height, hence the floor of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
