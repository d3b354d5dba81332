// Stand-in for the card wallet SDK's answer to supply_payment_data, missing from this checkout.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @SerializedName("status")
    public String status;
}
