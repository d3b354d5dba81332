/*
 * Routes a click on the CVN screen's cancel button to CvnEntryFragment.cancelEntry, which reports
 * the cancel and finishes the host activity with RESULT_CANCELED.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public static View.OnClickListener create(CvnEntryFragment fragment) {
        return new CancelClickListener(fragment);
    }

    public final CvnEntryFragment fragment;

    public CancelClickListener(CvnEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        CvnEntryFragment.cancelEntry(fragment);
    }
}
