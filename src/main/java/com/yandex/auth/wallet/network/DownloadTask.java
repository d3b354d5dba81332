/*
 * Runnable submitted by ImageLoader.load to the loader's single-thread executor; run passes its
 * loader, url, request and listener to ImageLoader.download, so the network fetch and decoding
 * happen off the caller's thread and in submission order.
 */
package com.yandex.auth.wallet.network;

import android.graphics.Bitmap;

public final class DownloadTask implements Runnable {
    public static Runnable create(ImageLoader loader, String url, ImageLoader.Request request, ImageCallback<Bitmap> listener) {
        return new DownloadTask(loader, url, request, listener);
    }

    public final ImageLoader loader;
    public final String url;
    public final ImageLoader.Request request;
    public final ImageCallback<Bitmap> listener;

    public DownloadTask(ImageLoader loader, String url, ImageLoader.Request request, ImageCallback<Bitmap> listener) {
        this.loader = loader;
        this.url = url;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ImageLoader.download(loader, url, request, listener);
    }
}
