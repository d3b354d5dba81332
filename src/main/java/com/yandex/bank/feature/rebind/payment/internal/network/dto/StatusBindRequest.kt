/*
 * Request body asking for a bind status, sent under the required JSON key payment_id.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class StatusBindRequest(
    @Json(name = "payment_id")
    val paymentId: String,
)
