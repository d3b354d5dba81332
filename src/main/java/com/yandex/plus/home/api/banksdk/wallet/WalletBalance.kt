/*
 * Gson model of a wallet balance whose money value may be absent.
 */
package com.yandex.plus.home.api.banksdk.wallet

import com.google.gson.annotations.SerializedName

internal data class WalletBalance(
    @SerializedName("money") val money: WalletMoney?,
)
