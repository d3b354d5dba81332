/*
 * Request body with an optional limit, sent under the JSON key limit and allowed to be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetLastMobilePaymentsRequest(
    @Json(name = "limit")
    val limit: Int?
)
