/*
 * Gson model pairing a wallet state with a balance object that may be absent.
 */
package com.yandex.plus.home.api.banksdk.wallet

import com.google.gson.annotations.SerializedName

internal data class WalletInfo(
    @SerializedName("state") val state: WalletState,
    @SerializedName("balance") val balance: WalletBalance?
)
