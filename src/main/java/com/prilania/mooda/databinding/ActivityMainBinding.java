/*
 * Abstract binding for the main layout: the page pager, the tab radio group with its four buttons,
 * and the add image, each a final field set by the constructor.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of activity_main.xml. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull public final ViewPager2 mainPage;
    @NonNull public final RadioGroup appTabbar;
    @NonNull public final RadioButton rbOne;
    @NonNull public final RadioButton rbTwo;
    @NonNull public final RadioButton rbThree;
    @NonNull public final RadioButton rbMy;
    @NonNull public final ImageView ivAdd;

    /**
     * Parameter order must match the order in which the implementation passes its mapped slots.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 mainPage, RadioGroup appTabbar, RadioButton rbOne, RadioButton rbTwo,
            RadioButton rbThree, RadioButton rbMy, ImageView ivAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPage = mainPage;
        this.appTabbar = appTabbar;
        this.rbOne = rbOne;
        this.rbTwo = rbTwo;
        this.rbThree = rbThree;
        this.rbMy = rbMy;
        this.ivAdd = ivAdd;
    }
}
