/*
 * Downloads an image synchronously and decodes it at reduced resolution so it fits a box given in
 * dp. The constructor picks the downloader once, and every load goes through it. loadBitmap only
 * converts dp to pixels using the screen density and hands off to loadScaledBitmap.
 * loadScaledBitmap fetches the bytes, reads the image bounds, then decodes again with a sample
 * size.
 */
package com.yandex.metrica.push.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.metrica.push.impl.bp;
import com.yandex.metrica.push.impl.br;
import com.yandex.metrica.push.impl.bs;

/**
 * Download image at given URL and scale it according to given width/height in dp.
 * The download is synchronous, so the current thread is blocked.
 */
public class BitmapLoader {

    public final bp downloader;

    public BitmapLoader(Context context) {
        // If OkHttp can be loaded, br is used; if the class lookup throws, or if downloader is
        // still null for any other reason, bs is used instead.
        bp downloader = null;
        try {
            Class.forName("okhttp3.OkHttpClient");
            downloader = new br(context);
        } catch (ClassNotFoundException ex) {
            // OkHttp is not available, fall back below
        }
        if (downloader == null) {
            downloader = new bs();
        }
        this.downloader = downloader;
    }

    public Bitmap loadBitmap(Context context,
                             String url,
                             float widthDp,
                             float heightDp) {
        final float density = context.getResources().getDisplayMetrics().density;
        return loadScaledBitmap(url, density, widthDp, heightDp);
    }

    public Bitmap loadScaledBitmap(String url,
                                   float density,
                                   float widthDp,
                                   float heightDp) {
        final float maxWidth = widthDp * density;
        final float maxHeight = heightDp * density;

        // A null result from the downloader makes the whole load return null before any decoding.
        final byte[] raw = downloader.a(url);
        if (raw == null) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeByteArray(raw, 0, raw.length, options);

        //calculate scale factor
        float scale = Math.max(widthDp > 0 ? options.outWidth / maxWidth : 1,
                heightDp > 0 ? options.outHeight / maxHeight : 1);

        //apply scale and downsample
        options.inJustDecodeBounds = false;
        // For example, a 1200x800 image with widthDp 200 and heightDp 0 at density 3 gives scale
        // max(1200/600, 1) = 2, so it decodes at 600x400. BitmapFactory rounds non-power-of-two
        // sample sizes down and treats values below 1 as 1, so the image is never upscaled.
        options.inSampleSize = Math.round(scale);
        return BitmapFactory.decodeByteArray(raw, 0, raw.length, options);
    }

}
