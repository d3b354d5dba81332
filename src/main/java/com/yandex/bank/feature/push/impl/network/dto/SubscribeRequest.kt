/*
 * Body for the subscribe call: three required strings, plus a device_id that may be null or
 * absent.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SubscribeRequest(
    @Json(name = "push_token") val pushToken: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "push_platform") val platform: String
)
