/*
 * Persists one consent flag in a private SharedPreferences file; it reads false until setAgreed
 * stores true.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers whether the user accepted the agreement and privacy policy. */
public class PrivacyAgreementUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("common_privacy", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return sp(context).getBoolean("agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply() writes to disk in the background, but isAgreed sees the new value at once.
        sp(context).edit().putBoolean("agreed", agreed).apply();
    }
}
