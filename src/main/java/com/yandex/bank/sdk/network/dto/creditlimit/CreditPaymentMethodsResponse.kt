/*
 * Holds the payment_methods list, which has no default, so the key must be present.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreditPaymentMethodsResponse(
  @Json(name = "payment_methods")
  public val paymentMethods: List<CreditPaymentMethodResponse>,
)
