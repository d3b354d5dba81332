// Stand-in for the card wallet SDK's answer to unbind_card, missing from this checkout.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;

public class UnbindCardResponse {
    @SerializedName("status")
    public String status;
}
