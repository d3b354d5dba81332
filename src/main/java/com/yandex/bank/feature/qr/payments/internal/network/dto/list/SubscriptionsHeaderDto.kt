/*
 * Header of the subscriptions list, read by Moshi: the title must be present, while the
 * description may be missing or null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubscriptionsHeaderDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
)
