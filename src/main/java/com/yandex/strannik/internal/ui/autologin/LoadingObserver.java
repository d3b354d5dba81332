/*
 * Shows the progress view and hides the retry layout while a retry is running, and does the
 * reverse otherwise.
 */
package com.yandex.strannik.internal.ui.autologin;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {

    public final AutoLoginRetryActivity activity;

    public LoadingObserver(AutoLoginRetryActivity autoLoginRetryActivity)
    {
        activity = autoLoginRetryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // Exactly one of the two views is visible for either value.
        activity.progressView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        View retryViewRetryLayout = activity.retryLayout;
        retryViewRetryLayout.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
    }

}
