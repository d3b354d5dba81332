/*
 * Payload for listing payment methods, carrying only the token under the "token" JSON key.
 */
package com.yandex.auth.wallet.requests;

import com.google.gson.annotations.SerializedName;

public final class PaymentMethodsRequest {
    @SerializedName("token")
    public final String token;

    public PaymentMethodsRequest(String token) {
        this.token = token;
    }
}
