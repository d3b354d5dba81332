/*
 * One shared instance that AutoLoginActivity passes to BackgroundTask.subscribe as its error
 * callback. Each received value is cast to Throwable and logged as an error under
 * AutoLoginActivity's TAG.
 */
package com.yandex.strannik.internal.ui;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

import kotlin.jvm.internal.Intrinsics;

/** Logs failures of the avatar download. */
public final class AutoLoginAvatarErrorHandler<T> implements ChangeListener {

    public static final AutoLoginAvatarErrorHandler INSTANCE;

    static {
        AutoLoginAvatarErrorHandler autoLoginAvatarErrorHandler = new AutoLoginAvatarErrorHandler();
        INSTANCE = autoLoginAvatarErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        String TAG = AutoLoginActivity.TAG;
        Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
        Intrinsics.checkExpressionValueIsNotNull(error, "th");
        Logger.error(TAG, "Error loading avatar", error);
    }
}
