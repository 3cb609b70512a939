package com.prilania.mooda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import cn.wpfmemo.mnfkj.R;

/**
 * Main-screen binding implementation: a static table gives each of the seven id'd views a slot
 * from 1 to 7, mapBindings fills an array of those views with the root in slot 0, and the
 * constructor casts and passes them to the superclass in order. There are no variables, so
 * invalidation only sets and clears a dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    // Slot 0: root tagged layout/activity_main_0; by id:
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must agree with the b[] indices and casts in the private constructor.
        sViewsWithIds.put(R.id.main_page, 1);
        sViewsWithIds.put(R.id.app_tabbar, 2);
        sViewsWithIds.put(R.id.rb_one, 3);
        sViewsWithIds.put(R.id.rb_two, 4);
        sViewsWithIds.put(R.id.rb_three, 5);
        sViewsWithIds.put(R.id.rb_my, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
    }
    // 0x1 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root slot plus seven id slots; adding a view to the table also means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Casts follow the table: each slot's view must have the type the layout declares, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (ViewPager2) b[1], (RadioGroup) b[2], (RadioButton) b[3],
                (RadioButton) b[4], (RadioButton) b[5], (RadioButton) b[6], (ImageView) b[7]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() { return mDirtyFlags != 0; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    /**
     * No expressions to evaluate: binding just marks everything clean.
     */
    @Override
    protected synchronized void executeBindings() { mDirtyFlags = 0; }
}
