/*
 * A drawing layer driven by touch. Finished strokes are kept as paths in a list, and each onDraw
 * clears an offscreen bitmap the size of the view, replays every stroke plus the one in progress
 * into it, and draws the bitmap. Touches are handled only after setLayerSelected(true). A down
 * starts a stroke, moves extend it with curves through midpoints, and an up adds it to the list.
 * undo removes the last stroke and restoreStrokes replaces them all.
 */
package com.brarefen.board.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brarefen.board.model.PaintModel;
import com.brarefen.board.widget.paint.StrokeItem;
import com.brarefen.board.widget.paint.StrokeSettings;

import java.util.ArrayList;

/**
 * One drawing layer. Strokes are replayed into the layer's own bitmap, so the eraser (PorterDuff
 * CLEAR) clears this layer's pixels only.
 */
public class BoardView extends View {
    /**
     * Values compared against StrokeItem.drawType when a stroke is replayed.
     */
    public static final int TYPE_BRUSH = 123;
    public static final int TYPE_ERASER = 127;
    private static final PorterDuffXfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Finished strokes in drawing order; the eraser affects only those drawn before it.
     */
    private final ArrayList<StrokeItem> mStrokes = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private StrokeItem mCurrent;
    private boolean mLayerSelected;
    private int mColor = Color.BLACK;
    private int mDrawType = TYPE_BRUSH;
    private int mEraserWidth = 30;
    /**
     * Read from the shared static once per view; later changes reach this field only through
     * setPaintModel.
     */
    private float mPaintWidth = StrokeSettings.paintWidth;
    private float mLastX, mLastY;

    public BoardView(Context context) {
        this(context, null);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero size keeps the previous bitmap, or none, because createBitmap rejects zero sizes.
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change there is no bitmap, so nothing is drawn.
        if (mBitmap == null) {
            return;
        }
        // The whole history is replayed each frame, so undo and the eraser need the bitmap cleared
        // first.
        mBitmap.eraseColor(Color.TRANSPARENT);
        for (StrokeItem item : mStrokes) {
            drawStroke(item);
        }
        if (mCurrent != null) {
            drawStroke(mCurrent);
        }
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    private void drawStroke(StrokeItem item) {
        mPaint.setColor(item.color);
        mPaint.setStrokeWidth(item.width);
        // CLEAR zeroes the pixels under the eraser path whatever its colour; null puts the normal
        // mode back for brush strokes.
        mPaint.setXfermode(item.drawType == TYPE_ERASER ? CLEAR : null);
        mCanvas.drawPath(item.path, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mLayerSelected) {
            // Returning false lets the touch pass on to other views.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                // A point-to-itself segment, so a tap with no move still leaves a round dot.
                path.lineTo(x, y);
                boolean eraser = mDrawType == TYPE_ERASER;
                // Width and type are fixed at the down event; the layer is this view's index in
                // its parent, which must be a ViewGroup.
                mCurrent = new StrokeItem(path, mColor, eraser ? mEraserWidth : mPaintWidth, mDrawType,
                        ((ViewGroup) getParent()).indexOfChild(this));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    // The control point is the previous touch and the end is the midpoint; e.g.
                    // last (10,10) and now (20,30) curve to (15,20).
                    mCurrent.path.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrent != null) {
                    // Finishes the path at the exact lift point before the stroke is stored.
                    mCurrent.path.lineTo(x, y);
                    mStrokes.add(mCurrent);
                    mCurrent = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped and never stored.
                mCurrent = null;
                break;
        }
        // Set for every action, so the first move curves from the down point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    public void setLayerSelected(boolean selected) {
        mLayerSelected = selected;
    }

    public void undo() {
        if (!mStrokes.isEmpty()) {
            // Only the newest stroke is removed; an empty list does nothing.
            mStrokes.remove(mStrokes.size() - 1);
            invalidate();
        }
    }

    public void restoreStrokes(ArrayList<StrokeItem> strokes) {
        mStrokes.clear();
        // Null clears the layer.
        if (strokes != null) {
            mStrokes.addAll(strokes);
        }
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setDrawType(int drawType) {
        mDrawType = drawType;
    }

    public void setEraserWidth(int eraserWidth) {
        mEraserWidth = eraserWidth;
    }

    public int getEraserWidth() {
        return mEraserWidth;
    }

    public void setPaintModel(PaintModel paintModel) {
        mColor = paintModel.color;
        mPaintWidth = paintModel.width;
    }

    /** The layer's colour with the current shared brush width. */
    public PaintModel getPaintModel() {
        // The width is the shared static value, not this layer's mPaintWidth.
        return new PaintModel(mColor, StrokeSettings.paintWidth);
    }
}
