package com.yandex.bank.feature.kyc.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubmitPhotoRequest(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "geo") val location: LocationDto?,
)
