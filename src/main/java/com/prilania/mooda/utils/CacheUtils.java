/*
 * Measures and empties the app's internal and external cache folders. Sizes are summed by walking
 * each tree recursively. A missing folder, including a null external cache, counts as zero.
 * Clearing removes each folder's contents but keeps the folder itself.
 */
package com.prilania.mooda.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the internal and external cache directories.
 */
public class CacheUtils {

    /** e.g. "0KB", "12.5KB", "3.2MB". */
    public static String getTotalCacheSize(Context context) {
        // Starts in KB. For example, 1536000 bytes gives 1500 KB, one division makes 1.46 MB, and
        // the result formats as "1.5MB".
        double size = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int i = 0;
        // Stops at GB, so very large totals stay in GB instead of running past the unit table.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(size) + units[i];
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null on an I/O error, and such a folder then adds nothing to the
        // total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before they are deleted, because File.delete() fails on a
                // folder that is not empty.
                clear(child);
                child.delete();
            }
        }
    }
}
