// Stand-in for the Plus Home SDK's missing WalletMoney: an amount of the bank wallet balance as Gson reads it.
package com.yandex.plus.home.api.banksdk.wallet

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

internal data class WalletMoney(
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName("currency") val currency: String?,
)
