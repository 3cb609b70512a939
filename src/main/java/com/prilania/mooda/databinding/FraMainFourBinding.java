/*
 * Wraps the root view of fra_main_four, with no child views and no bindable variables.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fra_main_four.xml (root only). */
public abstract class FraMainFourBinding extends ViewDataBinding {
    protected FraMainFourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
