package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

/**
 * Dialog button handler that opens the app settings from the fragment, whichever button index it gets.
 */
public final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final CardBindingFragment fragment;

    public CancelDialogClickListener(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static android.content.DialogInterface.OnClickListener create(CardBindingFragment fragment) {
        return new CancelDialogClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CardBindingFragment.openAppSettings(fragment);
    }

}
