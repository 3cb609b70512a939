package com.prilania.mooda.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.p.f.c;
import com.huantansheng.easyphotos.d.a_2;

/**
 * description ：Glide实现的图片加载引擎
 */
public class GlideEngine implements a_2 {

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri photoUri, @NonNull ImageView imageView) {
        // Each call starts its request chain from the given context and sends the result straight
        // into imageView.
        b_2.t(context)
                .q(photoUri)
                .z0(c.h())
                .r0(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        // The gif path adds l() to the chain, which the photo path does not use.
        b_2.t(context)
                .l()
                .t0(gifUri)
                .z0(c.h())
                .r0(imageView);
    }

    /**
     * The result comes back from get() on the calling thread, and any failure is thrown to the
     * caller as an Exception.
     */
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        return b_2.t(context)
                .f()
                .t0(uri)
                .y0(width, height)
                .get();
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        // Uses the same f() chain as getCacheBitmap, but the result goes into imageView instead of
        // being returned.
        b_2.t(context)
                .f()
                .t0(gifUri)
                .r0(imageView);
    }
}
