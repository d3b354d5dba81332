// Stand-in for the card wallet SDK's error body of a wallet server answer, missing from this checkout.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("code")
    public String code;
    @SerializedName("description")
    public String description;
}
