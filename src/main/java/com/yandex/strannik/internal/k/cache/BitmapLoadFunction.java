/*
 * Second step of a cached load: given the result of the cache lookup, it returns the task that
 * will yield the bitmap.
 */
package com.yandex.strannik.internal.k.cache;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.async.CallbackTask;
import com.yandex.strannik.internal.async.IntentFactory;
import com.yandex.strannik.internal.async.Task;

public final class BitmapLoadFunction implements IntentFactory {


    public final BitmapLoader loader;


    public final String url;

    public BitmapLoadFunction(BitmapLoader bitmapLoader, String url) {
        this.loader = bitmapLoader;
        this.url = url;
    }

    @Override
    public Object create(Object cached) {
        BitmapLoader bitmapLoader = this.loader;
        String url = this.url;
        Bitmap bitmap = (Bitmap) cached;
        // Null means the url is not cached, so the network task is wrapped in a callback that has
        // BitmapCacheWriter store the result.
        if (bitmap == null) {
            Task<Bitmap> loadBitmapFromNetwork = bitmapLoader.loadBitmapFromNetwork(url);
            return new CallbackTask(loadBitmapFromNetwork, loadBitmapFromNetwork, new BitmapCacheWriter(bitmapLoader, url));
        }
        // On a cache hit the bitmap is returned through a task with no network call.
        return new CallableTask(new BitmapHolder(bitmap));
    }
}
