/*
 * Adapts Glide to the photo-picker library's ImageEngine interface so that the picker's
 * thumbnails, previews and GIFs are all loaded through Glide. A single shared instance is handed
 * out by getInstance.
 */
package com.brarefen.board.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static GlideImageLoader instance;

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops a thread
        // that was waiting on the lock from creating a second one.
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri imgUri, int width, int height) throws Exception {
        // Blocks the calling thread until Glide has decoded the bitmap at the requested size. A
        // load failure comes out of get() as a thrown exception.
        return Glide.with(context)
                .asBitmap()
                .load(imgUri)
                .submit(width, height)
                .get();
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri resource, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(resource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri resource, @NonNull ImageView imageView) {
        // Loading as a bitmap shows the GIF as a still image with no animation or cross-fade.
        Glide.with(context)
                .asBitmap()
                .load(resource)
                .into(imageView);
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri resource, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
