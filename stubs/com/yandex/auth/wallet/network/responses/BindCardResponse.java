// Stand-in for the card wallet SDK's answer to bind_card, missing from this checkout.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;

public class BindCardResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("payment_method")
    public String cardId;
}
