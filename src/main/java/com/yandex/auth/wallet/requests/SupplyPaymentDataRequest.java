package com.yandex.auth.wallet.requests;

import d.i.c.d0.c;

/**
 * Token, purchase token and cvn, stored without checks. They are sent to
 * WalletApi2.supplyPaymentData wrapped in ParamsRequest.
 */
public final class SupplyPaymentDataRequest {
    @c("token")
    public final String token;
    @c("purchase_token")
    public final String purchaseToken;
    @c("cvn")
    public final String cvn;

    public SupplyPaymentDataRequest(String token, String purchaseToken, String cvn) {
        this.token = token;
        this.purchaseToken = purchaseToken;
        this.cvn = cvn;
    }
}
