/*
 * A text view that switches to the shared App.typeface when it is constructed, if one is set;
 * otherwise it keeps the default typeface.
 */
package com.prilania.mooda.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.mooda.common.App;

/**
 * A TextView in the app's typeface.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        // Delegates to the two-argument constructor so this path applies the typeface too.
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is read once here, so later changes to App.typeface do not reach views that
        // already exist.
        if (App.typeface != null) {
            setTypeface(App.typeface);
        }
    }
}
