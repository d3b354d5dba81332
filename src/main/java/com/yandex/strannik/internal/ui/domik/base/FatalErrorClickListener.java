/*
 * Closes the DomikActivity when the fatal-error dialog's button is pressed, whichever dialog or
 * button triggered it.
 */
package com.yandex.strannik.internal.ui.domik.base;

import android.content.DialogInterface;

import com.yandex.strannik.internal.ui.domik.DomikActivity;

public final class FatalErrorClickListener implements DialogInterface.OnClickListener {

    public final DomikActivity activity;

    public FatalErrorClickListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseDomikFragment.finishActivity(activity);
    }

}
