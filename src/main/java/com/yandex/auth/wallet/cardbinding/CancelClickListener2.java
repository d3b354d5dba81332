/*
 * Click listener for the progress dialog's cancel button that dismisses the dialog and then runs
 * its cancel callback through ProgressDialogFragment.dismissAndCancel.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class CancelClickListener2 implements android.view.View.OnClickListener {

    public final ProgressDialogFragment fragment;

    public CancelClickListener2(ProgressDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ProgressDialogFragment fragment) {
        return new CancelClickListener2(fragment);
    }

    /**
     * The clicked view is not read; only the stored dialog fragment is used.
     */
    @Override
    public final void onClick(View view1) {
        ProgressDialogFragment.dismissAndCancel(fragment);
    }

}
