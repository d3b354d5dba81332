/*
 * Connects PaymentDataFragment's result delivery to a CVN screen: onResult passes the response and
 * throwable, exactly as given, to CvnEntryFragment.handlePaymentResult. One of the two is
 * non-null, depending on whether the request failed or got a response.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.network.responses.PaymentResponse;

import retrofit2.Response;

public final class PaymentResultCallback implements PaymentDataFragment.PaymentResultListener {

    public static PaymentDataFragment.PaymentResultListener create(CvnEntryFragment fragment) {
        return new PaymentResultCallback(fragment);
    }

    public final CvnEntryFragment fragment;

    public PaymentResultCallback(CvnEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Response<PaymentResponse> response, Throwable throwable) {
        CvnEntryFragment.handlePaymentResult(fragment, response, throwable);
    }

}
