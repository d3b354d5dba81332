/*
 * Request body with a single nullable agreement_id, serialized by
 * GetSubscriptionsRequestJsonAdapter.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetSubscriptionsRequest(
    @Json(name = "agreement_id")
    val agreementId: String?,
)
