package com.prilania.mooda.widget.tagcloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the tags of a TagCloudView; popularity sizes each tag.
 */
public abstract class TagAdapter {

    /**
     * Only stored by this class, in a protected field for subclasses.
     */
    protected OnTagClickListener itemClickListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    /**
     * Any scale works, since only the ratio to the largest is passed to onUpdate: popularity 3
     * against a largest of 12 gives 0.25.
     */
    public abstract int getPopularity(int position);

    /** Called at layout with the tag's popularity relative to the largest, 0..1. */
    public abstract void onUpdate(View view, int position, float percentage);

    public void setOnTagClickListener(OnTagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnTagClickListener<T> {
        void onItemClick(View v, int position, T data);
    }
}
