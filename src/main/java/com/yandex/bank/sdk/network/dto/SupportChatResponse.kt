/*
 * Models a support chat response holding a required list of opened chats and an optional list of
 * closed ones.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SupportChatResponse(
    @Json(name = "opened")
    val opened: List<ChatShort>,
    @Json(name = "closed")
    val closed: List<ChatShort>?
)
