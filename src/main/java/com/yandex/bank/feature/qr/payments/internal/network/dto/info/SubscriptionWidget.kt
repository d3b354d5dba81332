/*
 * Holds a title and description from JSON, both required and non-null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubscriptionWidget(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String
)
