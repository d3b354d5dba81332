/*
 * Callable that fetches a url synchronously through the loader's OkHttp client and returns the
 * whole response body as bytes. The loader decodes these bytes into a bitmap in a separate step.
 */
package com.yandex.strannik.internal.k.cache;

import com.yandex.strannik.internal.country.AppInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;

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
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        // Every image request carries the app's user agent string.
        requestBuilder.header("User-Agent", AppInfo.userAgent);
        // execute blocks until the response arrives and throws IOException on a network failure;
        // bytes() reads the full body into memory.
        return bitmapLoader.httpClient.newCall(requestBuilder.build()).execute().body().bytes();
    }
}
