/*
 * Runnable that carries a finished bitmap with its request and callback to ImageLoader.deliver,
 * which skips the callback if the request was cancelled. ImageLoader.download posts it to the
 * main-looper handler, so the callback runs on the main thread.
 */
package com.yandex.auth.wallet.network;

import android.graphics.Bitmap;

public final class DeliverTask implements Runnable {
    public static Runnable create(ImageLoader.Request request, ImageCallback<Bitmap> listener, Bitmap bitmap) {
        return new DeliverTask(request, listener, bitmap);
    }

    public final ImageLoader.Request request;
    public final ImageCallback<Bitmap> listener;
    public final Bitmap bitmap;

    public DeliverTask(ImageLoader.Request request, ImageCallback<Bitmap> listener, Bitmap bitmap) {
        this.request = request;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageLoader.deliver(request, listener, bitmap);
    }
}
