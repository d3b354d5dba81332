package com.yandex.passport.api;

import android.os.Parcelable;

/**
 * Extends Parcelable, so implementations can be passed through an Intent or a Bundle.
 */
public interface PassportPaymentAuthArguments extends Parcelable {

    /**
     * Returns the payment authorization page address.
     *
     * @return payment authorization url
     */
    String getPaymentAuthUrl();

    /**
     * Returns the payment authorization context id.
     *
     * @return payment authorization context id
     */
    String getPaymentAuthContextId();
}
