/*
 * A touch-driven slider for whole values from MIN to MAX. It draws a grey track, an orange filled
 * part up to the thumb, and a circular bubble on a stem above the thumb that shows the current
 * value. xOf maps a value to an x position and is shared by drawing and touch handling.
 * setProgress is the single point where the value changes, so it clamps the value, redraws and
 * notifies the listener.
 */
package com.prilania.mooda.widget.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar of whole steps MIN..MAX with a bubble above the thumb showing the value.
 */
public class BubbleSeekBar extends View {
    /**
     * The range is 1 to 5, which gives four equal steps across the track.
     */
    private static final int MIN = 1, MAX = 5, COLOR = 0xFFFF8C3C;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private int progress = MIN;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * dp);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 1..5, so a touch past either end yields MIN or MAX.
        progress = Math.max(MIN, Math.min(MAX, progress));
        // The listener fires only on a real change, so repeated MOVE events within one step
        // produce a single callback.
        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (200 * dp), widthMeasureSpec), resolveSize((int) (64 * dp), heightMeasureSpec));
    }

    /** x of the thumb centre for a value; the track leaves a bubble radius at each end. */
    private float xOf(float value) {
        // An inset of 14 dp equals the bubble radius drawn in onDraw, so the bubble stays inside
        // the padding at both ends.
        float inset = 14 * dp, track = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
        return getPaddingLeft() + inset + track * (value - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cy is the track's line, kept 2 dp above the bottom padding; by is the bubble centre, 22
        // dp above the thumb's top edge. With a 14 dp bubble radius this leaves an 8 dp stem.
        float r = 10 * dp, cy = getHeight() - getPaddingBottom() - r - 2 * dp, x = xOf(progress), by = cy - r - 22 * dp;
        paint.setStrokeWidth(4 * dp);
        paint.setColor(0xFFE0E0E0);
        canvas.drawLine(xOf(MIN), cy, xOf(MAX), cy, paint);
        paint.setColor(COLOR);
        canvas.drawLine(xOf(MIN), cy, x, cy, paint);
        canvas.drawCircle(x, cy, r, paint);
        canvas.drawLine(x, by, x, cy - r, paint);
        canvas.drawCircle(x, by, 14 * dp, paint);
        paint.setColor(Color.WHITE);
        // ascent is negative, so subtracting half of (ascent + descent) moves the baseline down
        // and centres the digit vertically on by.
        canvas.drawText(String.valueOf(progress), x, by - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over the drag once the finger is down on the
            // bar.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float step = (xOf(MAX) - xOf(MIN)) / (MAX - MIN);
        // Rounds to the nearest step. If xOf(MIN) is 50 and the step is 100 px, a touch at x = 180
        // gives 1.3, which rounds to 1, so the value is 2; a touch at x = 240 gives 1.9, which
        // rounds to 2, so the value is 3.
        setProgress(MIN + Math.round((event.getX() - xOf(MIN)) / step));
        return true;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
