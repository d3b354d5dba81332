/*
 * Holds a JSON summary with five constructor properties and no defaults: two flags, a BigDecimal
 * count, a deeplink string, and a nullable nextPaymentDate kept as a raw string.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PosCreditSummaryResponse(
    @Json(name = "credit_found")
    val creditFound: Boolean,
    @Json(name = "credit_payment_count")
    val creditPaymentCount: BigDecimal,
    @Json(name = "credit_details_external_deeplink")
    val creditDetailsExternalDeeplink: String,
    @Json(name = "has_overdue_payment")
    val hasOverduePayment: Boolean,
    @Json(name = "next_payment_date")
    val nextPaymentDate: String?
)
