/*
 * Routes a click on the confirm button to CvnEntryFragment.confirmCvn, which validates the typed
 * code and, if it is valid, starts the payment request.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public static View.OnClickListener create(CvnEntryFragment fragment) {
        return new ConfirmClickListener(fragment);
    }

    public final CvnEntryFragment fragment;

    public ConfirmClickListener(CvnEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        CvnEntryFragment.confirmCvn(fragment);
    }
}
