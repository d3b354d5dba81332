/*
 * Negative-button listener for the unbind dialog; the button index is ignored, and each press goes
 * to onCancelClick, which logs the cancel event and dismisses the dialog.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final CardManagementFragment fragment;

    public static DialogInterface.OnClickListener create(final CardManagementFragment fragment) {
        return new DismissClickListener(fragment);
    }

    public DismissClickListener(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CardManagementFragment.onCancelClick(fragment, dialog);
    }
}
