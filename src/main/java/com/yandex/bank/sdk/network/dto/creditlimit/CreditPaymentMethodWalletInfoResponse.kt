/*
 * Wraps one required balance, read from the JSON key balance, with no default value.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
public data class CreditPaymentMethodWalletInfoResponse(
  @Json(name = "balance")
  public val balance: MoneyCommonResponse,
)
