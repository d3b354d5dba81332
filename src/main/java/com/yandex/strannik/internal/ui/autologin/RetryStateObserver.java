/*
 * Switches the screen between a network-error retry mode and a login-error mode whenever
 * retryAvailable changes, and records the mode on the activity.
 */
package com.yandex.strannik.internal.ui.autologin;

import com.yandex.strannik.R;

import androidx.lifecycle.Observer;

public final class RetryStateObserver implements Observer {

    public final AutoLoginRetryActivity activity;

    public RetryStateObserver(AutoLoginRetryActivity autoLoginRetryActivity)
    {
        activity = autoLoginRetryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // RetryClickListener reads this on the next click, so a failed attempt that turns retry
        // off also changes what the button does.
        activity.isErrorTemporary = booleanValue;
        if (booleanValue) {
            activity.retryButton.setText(R.string.passport_smartlock_autologin_retry_button);
            activity.messageView.setText(R.string.passport_error_network);
        } else {
            activity.retryButton.setText(R.string.passport_smartlock_autologin_login_error_button);
            activity.messageView.setText(activity.getString(R.string.passport_smartlock_autologin_login_error_text, activity.credentials.login));
        }
    }

}
