// Stand-in for the sign-in SDK's runner of a screen's captcha picture request, missing from this checkout: it
// downloads the picture on a worker thread and hands it, or the failure, to the given callbacks.
package com.yandex.passport.internal.task;

import android.graphics.Bitmap;

import com.yandex.passport.internal.async.Canceller;

public final class AuthTaskRunner<T> {
    private final CaptchaRequest request;

    public AuthTaskRunner(CaptchaRequest request) {
        this.request = request;
    }

    public Canceller start(BitmapResult onResult, ResultCallback onError) {
        return request.run().subscribe(value -> onResult.onResult((Bitmap) value), onError);
    }

    public interface BitmapResult {
        void onResult(Bitmap bitmap);
    }
}
