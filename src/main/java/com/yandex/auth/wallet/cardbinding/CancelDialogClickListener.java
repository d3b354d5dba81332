package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

/**
 * Dialog button handler that opens the app settings from the fragment, whichever button index it gets.
 */
public final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final CardBindingFragment fragment;

    public CancelDialogClickListener(CardBindingFragment cardbindingfragment) {
        fragment = cardbindingfragment;
    }

    public static android.content.DialogInterface.OnClickListener create(CardBindingFragment cardbindingfragment) {
        return new CancelDialogClickListener(cardbindingfragment);
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        CardBindingFragment.openAppSettings(fragment);
    }

}
