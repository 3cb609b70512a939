// Stand-in for EasyPhotos: the album opens the system image picker and hands back a local file.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotos {
    private static int sNextKey;

    /**
     * The camera, useWidth and engine arguments are ignored. The library opens its own album
     * screen, with an optional camera entry, and loads thumbnails through the given engine; here
     * the system picker opens instead.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder((ComponentActivity) activity);
    }

    public static class AlbumBuilder {
        private final ComponentActivity mActivity;
        private ActivityResultLauncher<String> mLauncher;

        AlbumBuilder(ComponentActivity activity) {
            mActivity = activity;
        }

        // The system picker returns one image; the app only asks for one.
        public AlbumBuilder setCount(int count) {
            return this;
        }

        public void start(SelectCallback callback) {
            mLauncher = mActivity.getActivityResultRegistry().register("easyphotos_album_" + sNextKey++,
                    new ActivityResultContracts.GetContent(), uri -> {
                        mLauncher.unregister();
                        String path = uri == null ? null : toFilePath(uri);
                        if (path == null) {
                            callback.onCancel();
                            return;
                        }
                        ArrayList<Photo> photos = new ArrayList<>();
                        photos.add(new Photo(path, Uri.fromFile(new File(path))));
                        callback.onResult(photos, false);
                    });
            mLauncher.launch("image/*");
        }

        // A file:// uri is used as is; content is copied into files/album/.
        private String toFilePath(Uri uri) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            File dir = new File(mActivity.getFilesDir(), "album");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg"); // decoders sniff the real format
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
    }
}
