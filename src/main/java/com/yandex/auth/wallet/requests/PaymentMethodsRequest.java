package com.yandex.auth.wallet.requests;

import d.i.c.d0.c;

/**
 * Carries only the token. It is sent to WalletApi2.paymentMethods wrapped in ParamsRequest.
 */
public final class PaymentMethodsRequest {
    @c("token")
    public final String token;

    public PaymentMethodsRequest(String token) {
        this.token = token;
    }
}
