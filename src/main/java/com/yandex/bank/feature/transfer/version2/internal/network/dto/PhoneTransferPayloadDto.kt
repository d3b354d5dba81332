/*
 * Holds the phone-transfer payload read from JSON; every field is required except description,
 * which may be absent or null, and image is a Themes value whose entries may each be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class PhoneTransferPayloadDto(
    @Json(name = "receiver_phone")
    val receiverPhone: String,
    @Json(name = "bank_id")
    val bankId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "check_request_id")
    val checkRequestId: String,
    @Json(name = "image")
    val image: Themes<String?>,
)
