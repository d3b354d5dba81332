/*
 * Carries a chat's ticket subject and its count of new messages, both nullable and without
 * defaults.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ChatMetadata (
    @Json(name = "ticket_subject") val ticketSubject: String?,
    @Json(name = "new_messages") val newMessages: Int?
)
