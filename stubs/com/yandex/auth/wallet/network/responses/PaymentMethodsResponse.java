// Stand-in for the card wallet SDK's answer to list_payment_methods, missing from this checkout.
package com.yandex.auth.wallet.network.responses;

import com.google.gson.annotations.SerializedName;
import com.yandex.auth.wallet.cards.CardList;

public class PaymentMethodsResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("payment_methods")
    public CardList cardList;
}
