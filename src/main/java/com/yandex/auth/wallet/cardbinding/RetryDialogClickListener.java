/*
 * Dialog button handler that calls CardBindingFragment.requestCameraPermission for its fragment.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

public final class RetryDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final CardBindingFragment fragment;

    public RetryDialogClickListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.content.DialogInterface.OnClickListener create(CardBindingFragment fragment) {
        return new RetryDialogClickListener(fragment);
    }

    /**
     * The button index in which is not read, so every button this listener is attached to triggers
     * the same permission request.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CardBindingFragment.requestCameraPermission(fragment);
    }

}
