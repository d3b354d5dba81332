package com.yandex.passport.api;

import android.os.Parcelable;

/**
 * Extends Parcelable, so implementations can be passed through an Intent or a Bundle.
 */
public interface PassportPaymentAuthArguments extends Parcelable {

    /**
     * Returns payment id.
     *
     * @return payment id
     */
    String getPaymentId();

    /**
     * Returns payment token.
     *
     * @return payment token
     */
    String getPaymentToken();
}
