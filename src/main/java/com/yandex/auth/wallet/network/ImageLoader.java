/*
 * Downloads images over OkHttp and delivers decoded bitmaps to a callback on the main thread. load
 * returns a Request handle at once and queues a DownloadTask on a single-thread executor, so
 * downloads run one at a time; download fetches and decodes, then posts a DeliverTask to the
 * main-looper handler, where deliver calls the listener only if the handle is not cancelled.
 * Failures and undecodable data end without any callback.
 */
package com.yandex.auth.wallet.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;


import okhttp3.Call;

public class ImageLoader {
    public static final String logTag = "d";
    /**
     * One worker thread serializes all downloads of this loader in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient client;

    public ImageLoader(OkHttpClient client) {
        this.client = client;
    }

    public static void download(ImageLoader loader, String url, ImageLoader.Request request, ImageCallback<Bitmap> listener) {
        try {
            Bitmap bitmap = loader.fetchBitmap(url, request);
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and in that
            // case the listener is never called.
            if (bitmap != null) {
                loader.mainHandler.post(DeliverTask.create(request, listener, bitmap));
            }
        } catch (IOException e) {
            Log.d(logTag, "download", e);
        }
    }

    public static void deliver(ImageLoader.Request request, ImageCallback<Bitmap> listener, Bitmap bitmap) {
        if (!ImageLoader.Request.isCanceled(request)) {
            listener.onResult(bitmap);
        }
    }

    public final ImageLoader.Request load(String url, ImageCallback<Bitmap> listener) {
        ImageLoader.Request request = new ImageLoader.Request();
        this.executor.submit(DownloadTask.create(this, url, request, listener));
        return request;
    }

    private Bitmap fetchBitmap(final String url, ImageLoader.Request request) throws IOException {
        okhttp3.Request.Builder options = new okhttp3.Request.Builder();
        options.url(url);
        okhttp3.Request apiRequest = options.build();
        Call call = client.newCall(apiRequest);
        // The call is stored before execute so that a cancel from another thread can abort it
        // while it blocks.
        request.call = call;
        byte[] bytes = request.call.execute().body().bytes();

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // Handle for a pending download; cancelling it aborts the call and suppresses delivery.
    public static final class Request {
        public boolean canceled;
        public volatile Call call;

        public Request() {
            canceled = false;
        }

        public static boolean isCanceled(ImageLoader.Request request) {
            return request.canceled;
        }

        public static Call setCall(ImageLoader.Request request, Call call) {
            request.call = call;
            return call;
        }

        public static Call getCall(ImageLoader.Request request) {
            return request.call;
        }

        public final void cancel() {
            canceled = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
