package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

/**
 * Dialog button handler that asks for camera permission again through requestCameraPermission.
 */
public final class RetryDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final CardBindingFragment fragment;

    public RetryDialogClickListener(CardBindingFragment cardbindingfragment) {
        fragment = cardbindingfragment;
    }

    public static android.content.DialogInterface.OnClickListener create(CardBindingFragment cardbindingfragment) {
        return new RetryDialogClickListener(cardbindingfragment);
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        CardBindingFragment.requestCameraPermission(fragment);
    }

}
