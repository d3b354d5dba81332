/*
 * Describes one payment method entry. payment_method_type and title are required, while every
 * other field defaults to null, so those keys may be absent from the JSON. aftInfo and walletInfo
 * hold nested detail objects.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreditPaymentMethodResponse(
  @Json(name = "payment_method_type")
  public val paymentMethodType: CreditPaymentMethodTypeResponse,
  @Json(name = "title")
  public val title: String,
  @Json(name = "payment_method_id")
  public val paymentMethodId: String? = null,
  @Json(name = "description")
  public val description: String? = null,
  @Json(name = "logo")
  public val logo: String? = null,
  @Json(name = "bank_suggest_id")
  public val bankSuggestId: String? = null,
  @Json(name = "aft_info")
  public val aftInfo: CreditPaymentMethodAftInfoResponse? = null,
  @Json(name = "wallet_info")
  public val walletInfo: CreditPaymentMethodWalletInfoResponse? = null,
)
