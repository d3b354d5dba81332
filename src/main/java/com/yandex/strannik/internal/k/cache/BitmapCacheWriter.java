/*
 * Change listener that puts a delivered bitmap into its loader's LRU cache under the url it was
 * made for, so later lookups of that url find it.
 */
package com.yandex.strannik.internal.k.cache;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.async.ChangeListener;

public final class BitmapCacheWriter implements ChangeListener {


    public final BitmapLoader loader;


    public final String url;

    public BitmapCacheWriter(BitmapLoader bitmapLoader, String url) {
        this.loader = bitmapLoader;
        this.url = url;
    }

    @Override
    public void accept(Object bitmap) {
        // The value must be a Bitmap; anything else fails the cast with ClassCastException.
        this.loader.bitmapCache.put(this.url, (Bitmap) bitmap);
    }
}
