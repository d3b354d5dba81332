/*
 * Click listener for the progress dialog's retry button that runs the dialog's current
 * retryListener through ProgressDialogFragment.invokeRetry; the listener is read at click time,
 * not when this object is built.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class RetryClickListener implements android.view.View.OnClickListener {

    public final ProgressDialogFragment fragment;

    public RetryClickListener(ProgressDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ProgressDialogFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public final void onClick(View view1) {
        ProgressDialogFragment.invokeRetry(fragment);
    }

}
