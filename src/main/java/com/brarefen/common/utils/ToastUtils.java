/*
 * Short toast built on the application instance, which must already be created.
 */
package com.brarefen.common.utils;

import android.widget.Toast;

import com.brarefen.common.base.VTBApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(VTBApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
