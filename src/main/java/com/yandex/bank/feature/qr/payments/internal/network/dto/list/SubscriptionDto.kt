/*
 * Models one subscription inside an agreement; only id and title are required, while description,
 * a plain logo string and a themed logo may each be null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class SubscriptionDto(
    @Json(name = "subscription_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "logo")
    val logo: String?,
    @Json(name = "themed_logo")
    val themedLogo: Themes<String>?
)
