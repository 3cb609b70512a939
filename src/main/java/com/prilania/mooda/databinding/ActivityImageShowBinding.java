/*
 * Abstract data binding for a layout whose only bound view is its root, so it exposes no view
 * fields.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_image_show.xml (root only). */
public abstract class ActivityImageShowBinding extends ViewDataBinding {
    protected ActivityImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
