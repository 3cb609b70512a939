/*
 * Lays out the adapter's views in horizontally centred rows, scaling each view by its popularity
 * relative to the most popular tag. setAdapter rebuilds the children, and onMeasure measures them
 * at their natural size within the view's width. onLayout computes one scale per child and tells
 * the adapter each child's share through onUpdate. It then calls flow repeatedly as a dry run,
 * shrinking a shared fit factor until the rows fit the height, and calls flow once more to place
 * and scale the views.
 */
package com.prilania.mooda.widget.tagcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's views as a cloud: centred rows, each tag scaled by its popularity, the whole
 * cloud shrunk until it fits. Tags keep their own click listeners.
 */
public class TagCloudView extends ViewGroup {
    /**
     * Added to every tag's scaled width and height, so it is the spacing between neighbouring tags
     * and between rows.
     */
    private final float gap = 8 * getResources().getDisplayMetrics().density;
    private TagAdapter adapter;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Children must match adapter positions one to one, because onLayout reads popularity and
        // calls onUpdate by child index.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(getContext(), i, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are capped at the cloud's width and heights are left unbounded, so each tag
        // reports its natural size; flow applies the scaling later.
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (adapter == null || n == 0) {
            return;
        }
        // Starting at 1 keeps the division below from dividing by zero when every popularity is 0.
        // For popularities 2 and 4, max is 4, the percentages are 0.5 and 1, and the scales are
        // 0.85 and 1.0.
        int max = 1;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, adapter.getPopularity(i));
        }
        float[] scale = new float[n];
        for (int i = 0; i < n; i++) {
            float percentage = adapter.getPopularity(i) / (float) max;
            adapter.onUpdate(getChildAt(i), i, percentage);
            scale[i] = 0.7f + 0.3f * percentage;
        }
        float fit = 1f;
        // Each round multiplies fit by 0.9 and re-runs flow without placing anything. After 15
        // rounds fit is about 0.206, and after 16 it is about 0.185, so the loop stops there even
        // if the rows still do not fit.
        while (fit > 0.2f && flow(scale, fit, r - l, b - t, false) > b - t) {
            fit *= 0.9f;
        }
        // Only this pass places the views, using the last fit the loop reached.
        flow(scale, fit, r - l, b - t, true);
    }

    /** Breaks the tags into centred rows at scale[i] * fit; returns the height they take. */
    private float flow(float[] scale, float fit, int width, int height, boolean apply) {
        // Start and end are child indices stored as floats; end is exclusive.
        List<float[]> rows = new ArrayList<>(); // start, end, row width, row height
        float total = 0;
        for (int start = 0, end; start < getChildCount(); start = end) {
            float rowW = 0, rowH = 0;
            for (end = start; end < getChildCount(); end++) {
                View child = getChildAt(end);
                float w = child.getMeasuredWidth() * scale[end] * fit + gap;
                // The end > start check lets a row always take its first tag, even one wider than
                // the view, so start always advances and the outer loop ends.
                if (end > start && rowW + w > width) {
                    break;
                }
                rowW += w;
                rowH = Math.max(rowH, child.getMeasuredHeight() * scale[end] * fit + gap);
            }
            rows.add(new float[]{start, end, rowW, rowH});
            total += rowH;
        }
        if (apply) {
            // Centres the block of rows vertically; y becomes negative when total exceeds the
            // height.
            float y = (height - total) / 2;
            for (float[] row : rows) {
                float x = (width - row[2]) / 2;
                for (int i = (int) row[0]; i < (int) row[1]; i++) {
                    View child = getChildAt(i);
                    float s = scale[i] * fit, w = child.getMeasuredWidth() * s + gap;
                    // cx is the middle of this tag's gap-padded slot; cy is the middle of the row.
                    int cx = (int) (x + w / 2), cy = (int) (y + row[3] / 2);
                    // The view is laid out at its unscaled measured size around the slot centre,
                    // and setScaleX/Y then shrinks it about its centre pivot (Android's default),
                    // so it appears s times as large inside the slot.
                    int hw = child.getMeasuredWidth() / 2, hh = child.getMeasuredHeight() / 2;
                    child.layout(cx - hw, cy - hh, cx + hw, cy + hh);
                    child.setScaleX(s);
                    child.setScaleY(s);
                    x += w;
                }
                y += row[3];
            }
        }
        return total;
    }
}
