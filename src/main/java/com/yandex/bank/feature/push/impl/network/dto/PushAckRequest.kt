/*
 * Body for the acknowledgement call, carrying one id under the key notification_id.
 */
package com.yandex.bank.feature.push.impl.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PushAckRequest(
    @Json(name = "notification_id") val pushMessageId: String
)
