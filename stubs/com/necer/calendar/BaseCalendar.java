// Stand-in for NCalendar: the base calendar view type handed to listeners.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseCalendar extends LinearLayout {
    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
