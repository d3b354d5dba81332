/*
 * Callable that looks the url up in the loader's bitmap cache and returns the bitmap, or null on a
 * miss; a hit also marks the entry as recently used.
 */
package com.yandex.strannik.internal.k.cache;

import java.util.concurrent.Callable;

public final class CachedBitmapTask implements Callable {


    public final BitmapLoader loader;


    public final String url;

    public CachedBitmapTask(BitmapLoader bitmapLoader, String url) {
        this.loader = bitmapLoader;
        this.url = url;
    }

    @Override
    public Object call() {
        return this.loader.bitmapCache.get(this.url);
    }
}
