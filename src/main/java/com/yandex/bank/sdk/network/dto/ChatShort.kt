/*
 * Summarizes one chat. Every field is nullable, and the chat_id key maps to the property name.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ChatShort (
    @Json(name = "chat_id") val name: String?,
    @Json(name = "created") val created: String?,
    @Json(name = "chat_name") val chatName: String?,
    @Json(name = "handler_type") val handlerType: String?,
    @Json(name = "service") val service: String?,
    @Json(name = "metadata") val metadata: ChatMetadata?
)
