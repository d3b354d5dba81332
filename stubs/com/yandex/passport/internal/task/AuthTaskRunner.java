// Stand-in for the newer sign-in SDK's runner of a background step (com.yandex.passport.internal.task.AuthTaskRunner),
// missing from this checkout: a sign-in step runs on the older SDK copy's background runner (BackgroundTask), and the
// account it yields, or its failure, reaches the given callbacks on the main thread; a captcha picture request is
// downloaded on a worker thread and the picture, or the failure, handed to its callbacks. The canceller drops the step.
package com.yandex.passport.internal.task;

import android.graphics.Bitmap;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;

public final class AuthTaskRunner<T> {
    private final ResultTask task;
    private final CaptchaRequest request;

    public AuthTaskRunner(ResultTask task) {
        this.task = task;
        this.request = null;
    }

    public AuthTaskRunner(CaptchaRequest request) {
        this.task = null;
        this.request = request;
    }

    public Canceller start(AccountCallback onResult, ErrorCallback onError) {
        Cancelable cancelable = new BackgroundTask<>(task)
                .subscribe(value -> onResult.onResult((AuthAccount) value), onError::onError);
        return cancelable::cancel;
    }

    public Canceller start(BitmapResult onResult, ResultCallback onError) {
        return request.run().subscribe(value -> onResult.onResult((Bitmap) value), onError);
    }

    public Canceller subscribe(AccountCallback onResult, ErrorCallback onError) {
        return start(onResult, onError);
    }

    public interface AccountCallback {
        void onResult(AuthAccount account);
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    public interface BitmapResult {
        void onResult(Bitmap bitmap);
    }
}
