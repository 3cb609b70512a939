/*
 * A row built in code: a SeekBar with weight 1 and a number label after it. The bar runs from 0 to
 * 60, but the label shows progress at least 1, and the listener also gets at least 1 and only
 * hears changes made by the user.
 */
package com.brarefen.board.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** A SeekBar (1..60) with its current number shown beside it. */
public class NumTipSeekBar extends LinearLayout {
    public interface OnProgressChangeListener {
        void onChange(int progress);
    }

    private final SeekBar mSeekBar;
    private final TextView mTip;
    private OnProgressChangeListener mListener;

    public NumTipSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mSeekBar = new SeekBar(context);
        // The platform bar starts at 0, so the range is 0 to 60.
        mSeekBar.setMax(60);
        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        // 36 dp minimum width keeps the bar from shifting as the number grows.
        mTip.setMinWidth((int) (36 * getResources().getDisplayMetrics().density));
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps so a width is never 0; e.g. progress 0 shows and reports 1.
                int value = Math.max(1, progress);
                mTip.setText(String.valueOf(value));
                // Changes made in code never call the listener.
                if (fromUser && mListener != null) {
                    mListener.onChange(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
        // Set after setProgress, so the label shows the raw value, unclamped; 0 shows as 0.
        mTip.setText(String.valueOf(progress));
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }
}
