/*
 * Adapts the activity's cancel-and-finish step to the Function0 that DismissHelper invokes on
 * timeout.
 */
package com.yandex.strannik.internal.ui.autologin;

import kotlin.jvm.functions.Function0;

public final class FinishCallback implements Function0 {

    public final AutoLoginRetryActivity activity;

    public FinishCallback(AutoLoginRetryActivity autoLoginRetryActivity)
    {
        activity = autoLoginRetryActivity;
    }

    @Override
    public final Object invoke() {
        AutoLoginRetryActivity.cancelAndFinish(activity);
        return null;
    }

}
