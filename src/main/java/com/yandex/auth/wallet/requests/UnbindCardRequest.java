/*
 * Payload for unbinding a card, naming it by the card string alongside the token, under the JSON
 * keys token and card.
 */
package com.yandex.auth.wallet.requests;

import com.google.gson.annotations.SerializedName;

public final class UnbindCardRequest {
    @SerializedName("token")
    public final String token;
    @SerializedName("card")
    public final String card;

    public UnbindCardRequest(String token, String card) {
        this.token = token;
        this.card = card;
    }
}
