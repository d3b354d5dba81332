package com.yandex.auth.wallet.cardbinding;

import android.view.View;

/**
 * Forwards a click on the dialog's retry button to the fragment's current retry listener.
 */
public final class RetryClickListener implements android.view.View.OnClickListener {

    public final ProgressDialogFragment fragment;

    public RetryClickListener(ProgressDialogFragment fragment1) {
        fragment = fragment1;
    }

    public static android.view.View.OnClickListener create(ProgressDialogFragment fragment1) {
        return new RetryClickListener(fragment1);
    }

    @Override
    public final void onClick(View view1) {
        ProgressDialogFragment.invokeRetry(fragment);
    }

}
