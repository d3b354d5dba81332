/*
 * Callable that hands back a bitmap already in hand, so a cache hit can be wrapped in the same
 * task type as a network load.
 */
package com.yandex.strannik.internal.k.cache;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public final class BitmapHolder implements Callable {


    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Object call() {
        return this.bitmap;
    }
}
