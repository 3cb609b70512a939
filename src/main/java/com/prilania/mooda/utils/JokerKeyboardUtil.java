/*
 * Stops the soft keyboard from opening when an EditText takes focus, reaching a version-specific
 * method through reflection, and asks the input method service to show the keyboard on demand.
 */
package com.prilania.mooda.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * hide softInput function
 */

public class JokerKeyboardUtil {
    /**
     * 隐藏系统默认的软键盘
     *
     * @param editText
     */
    public static void hideSoftInput(EditText editText) {
        String methodName = null;
        // API 16 and above use setShowSoftInputOnFocus, and API 14 and 15 use
        // setSoftInputShownOnFocus; below 14 the name stays null.
        if (Build.VERSION.SDK_INT >= 16) {
            //4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            //4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
            //4.0以下使用兼容方法
        } else {
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // Any reflection failure falls back to TYPE_NULL, which also keeps the keyboard
                // from opening.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText editText) {
        InputMethodManager imm=(InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with neither the implicit nor the forced flag.
        imm.showSoftInput(editText,0);
    }
}
