/*
 * Receives avatar download failures for AccountNotAuthorizedActivity through one shared INSTANCE,
 * which the activity passes to BackgroundTask.subscribe as its error callback. Each value is cast
 * to Throwable and written to the error log under that activity's TAG, so these entries appear
 * alongside the activity's own.
 */
package com.yandex.strannik.internal.ui;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

import kotlin.jvm.internal.Intrinsics;

/** Logs failures of the avatar download. */
public final class AccountNotAuthorizedAvatarErrorHandler<T> implements ChangeListener {

    public static final AccountNotAuthorizedAvatarErrorHandler INSTANCE;

    static {
        AccountNotAuthorizedAvatarErrorHandler accountNotAuthorizedAvatarErrorHandler = new AccountNotAuthorizedAvatarErrorHandler();
        INSTANCE = accountNotAuthorizedAvatarErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        String TAG = AccountNotAuthorizedActivity.TAG;
        Intrinsics.checkExpressionValueIsNotNull(TAG, "TAG");
        Intrinsics.checkExpressionValueIsNotNull(error, "th");
        Logger.error(TAG, "Error loading avatar", error);
    }
}
