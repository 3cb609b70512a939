package com.prilania.mooda.common;

import android.graphics.Typeface;

import com.brarefen.common.base.VTBApplication;

/**
 * Application: VTBApplication.onCreate inits utilcodex; the statics are read by the screens.
 */
public class App extends VTBApplication {
    public static String channel = "default";
    public static String privacyUrl = "file:///android_asset/privacy.html";
    public static Typeface typeface = Typeface.DEFAULT;
}
