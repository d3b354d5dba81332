/*
 * Routes any dialog button click to the fragment's static handler; the button index is ignored, so
 * every button triggers the same handling.
 */
package com.yandex.strannik.internal.ui.social;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @NonNull
    public final MailPasswordLoginFragment fragment;

    public DialogClickListener(@NonNull MailPasswordLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        MailPasswordLoginFragment.onDialogButtonClicked(fragment);
    }
}
