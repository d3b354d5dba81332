/*
 * Describes a mobile payment payload read from JSON: title, description, a Themes<String> image,
 * provider id and phone number, where only description may be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class MobilePaymentPayloadDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "image") val image: Themes<String>,
    @Json(name = "provider_id") val providerId: String,
    @Json(name = "phone_number") val phoneNumber: String,
)
