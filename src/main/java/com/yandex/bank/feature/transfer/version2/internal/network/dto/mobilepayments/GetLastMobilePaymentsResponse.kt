/*
 * Response holding a required list of mobile payments, read from the JSON key accounts into the
 * property items.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetLastMobilePaymentsResponse(
    @Json(name = "accounts")
    val items: List<MobilePaymentDto>
)
