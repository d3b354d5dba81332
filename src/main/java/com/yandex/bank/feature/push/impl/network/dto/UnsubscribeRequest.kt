/*
 * Body for the unsubscribe call, identifying the device by a single required uuid.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(
    @Json(name = "uuid") val uuid: String
)
