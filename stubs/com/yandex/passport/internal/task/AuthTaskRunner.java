// Stand-in for the newer sign-in SDK's runner of a sign-in step (com.yandex.passport.internal.task.AuthTaskRunner),
// missing from this checkout: the step runs on the older SDK copy's background runner (BackgroundTask), and the
// account it yields, or its failure, reaches the given callbacks on the main thread; the canceller drops the step.
package com.yandex.passport.internal.task;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.async.Canceller;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.Cancelable;

public final class AuthTaskRunner<T> {
    private final ResultTask task;

    public AuthTaskRunner(ResultTask task) {
        this.task = task;
    }

    public Canceller start(AccountCallback onResult, ErrorCallback onError) {
        Cancelable cancelable = new BackgroundTask<>(task)
                .subscribe(value -> onResult.onResult((AuthAccount) value), onError::onError);
        return cancelable::cancel;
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
}
