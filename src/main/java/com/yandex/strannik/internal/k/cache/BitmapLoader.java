/*
 * Loads bitmaps by url over OkHttp and keeps decoded ones in an in-memory LRU cache shared by
 * every load on this instance. loadBitmapWithCache first runs a cache lookup (CachedBitmapTask).
 * It then hands the result to BitmapLoadFunction, which returns the cached bitmap or starts
 * loadBitmapFromNetwork and writes that result into the cache.
 */
package com.yandex.strannik.internal.k.cache;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.async.Task$1;
import com.yandex.strannik.internal.async.Task$5;
import com.yandex.strannik.internal.async.Task;

import okhttp3.OkHttpClient;

public final class BitmapLoader {


    public final OkHttpClient httpClient;


    // Cache size is measured in bitmap bytes.
    public final androidx.collection.LruCache<String, Bitmap> bitmapCache = new androidx.collection.LruCache(4194304) {
        @Override
        public int sizeOf(Object key, Object value) {
            Bitmap bitmap = (Bitmap) value;
            // Height times row bytes is the pixel buffer size: a 100x100 ARGB_8888 bitmap has 100
            // rows of 400 bytes, so it counts as 40000.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    };

    public BitmapLoader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public Task<Bitmap> loadBitmapFromNetwork(String url) {
        CallableTask callableTask = new CallableTask(new BitmapDownloadTask(this, url));
        // Download then decode with BitmapDecoder; this path neither reads nor writes the cache.
        return (Task) new Task$5(callableTask, callableTask, BitmapDecoder.INSTANCE);
    }

    public Task<Bitmap> loadBitmapWithCache(String url) {
        CallableTask callableTask = new CallableTask(new CachedBitmapTask(this, url));
        return (Task) new Task$1(callableTask, callableTask, new BitmapLoadFunction(this, url));
    }
}
