/*
 * Error callback for the map image load. It casts the result to a Throwable and only logs it under
 * the view model's tag, so nothing is posted to the view model's errors.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.task.ResultCallback;

public final class ErrorCallback<T> implements ResultCallback {
    /**
     * One shared instance is enough because the callback keeps no state.
     */
    public static final ErrorCallback INSTANCE = new ErrorCallback<>();

    public ErrorCallback() {
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        String tag = SuspiciousEnterViewModel.TAG;
        Logger.error(tag, "Error loading map", error);
    }
}
