/*
 * Runtime permission request that reports a single boolean through PermissionCallback. Permissions
 * already granted are filtered out first; all-files access is handled apart by opening its
 * Settings page and reporting false. The rest are requested through a launcher registered on the
 * activity's result registry under a fresh key, and the launcher unregisters itself once the
 * result arrives.
 */
package com.brarefen.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks Android for runtime permissions through the activity's result registry. */
public class PermissionHelper {
    /**
     * Counter that gives each registration a unique key, so overlapping requests don't share a
     * launcher.
     */
    private static int seq;

    /** showTips and mustAll are the callers' flags; every permission asked must be granted. */
    @SuppressWarnings("unchecked")
    public static void requestPermissions(Activity activity, boolean showTips, boolean mustAll, PermissionCallback callback, String... permissions) {
        List<String> need = new ArrayList<>();
        for (String p : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                // Special access: granted in Settings, never through the runtime request.
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                    callback.requestResult(false);
                    // Returning here drops every other permission in the same call, including ones
                    // not yet checked.
                    return;
                }
            } else if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                need.add(p);
            }
        }
        // An empty permissions array also lands here and is reported as granted.
        if (need.isEmpty()) {
            callback.requestResult(true);
            return;
        }
        // One-element array lets the result lambda reach the launcher, which is only assigned
        // after register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity; registering on the registry with a key, unlike
        // registerForActivityResult, is allowed after onCreate.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("common_perm_" + seq++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // Granted only if every requested permission came back true; an empty result,
                    // as from a cancelled request, counts as denied.
                    callback.requestResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0].launch(need.toArray(new String[0]));
    }

    public interface PermissionCallback {
        void requestResult(boolean result);
    }
}
