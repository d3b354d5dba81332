package com.yandex.strannik.internal.k.cache;

import com.yandex.strannik.internal.country.AppInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import p1.b0;
import p1.c0_2;

/**
 * Downloads the raw bytes at the URL, sending the app's User-Agent header.
 */
public final class BitmapDownloadTask implements Callable {


    public final BitmapLoader loader;


    public final String url;

    public BitmapDownloadTask(BitmapLoader bitmapLoader, String url) {
        this.loader = bitmapLoader;
        this.url = url;
    }

    @Override
    public Object call() throws IOException {
        BitmapLoader bitmapLoader = this.loader;
        String url = this.url;
        c0_2.a requestBuilder = new c0_2.a();
        requestBuilder.b(url);
        requestBuilder.a("User-Agent", AppInfo.userAgent);
        // The result must be a byte array, because BitmapDecoder casts it to byte[].
        return ((b0) bitmapLoader.httpClient.a(requestBuilder.a())).b().h.a();
    }
}
