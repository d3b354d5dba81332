/*
 * Carries the device id as a JSON object whose only key is device_id, mapped from the Kotlin
 * property by Moshi.
 */
package com.yandex.bank.feature.pin.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IssuePinTokenRequest(
    @Json(name = "device_id") val deviceId: String,
)
