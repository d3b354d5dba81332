/*
 * Routes a click on the cash-payment button to CvnEntryFragment.finishForCashPayment, which ends
 * the host activity with RESULT_OK and a cash-payment CvnEntryResult.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class CashPaymentClickListener implements View.OnClickListener {

    public static View.OnClickListener create(CvnEntryFragment fragment) {
        return new CashPaymentClickListener(fragment);
    }

    public final CvnEntryFragment fragment;

    public CashPaymentClickListener(CvnEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View v) {
        CvnEntryFragment.finishForCashPayment(fragment);
    }
}
