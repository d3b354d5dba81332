/*
 * Payload for supplying payment data: the token, a purchase token and the card's cvn, sent as the
 * token, purchase_token and cvn keys inside ParamsRequest.
 */
package com.yandex.auth.wallet.requests;

import com.google.gson.annotations.SerializedName;

public final class SupplyPaymentDataRequest {
    @SerializedName("token")
    public final String token;
    @SerializedName("purchase_token")
    public final String purchaseToken;
    @SerializedName("cvn")
    public final String cvn;

    public SupplyPaymentDataRequest(String token, String purchaseToken, String cvn) {
        this.token = token;
        this.purchaseToken = purchaseToken;
        this.cvn = cvn;
    }
}
