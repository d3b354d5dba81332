/*
 * Holds one action button parsed by Moshi: text and action must be present, while subtitle and
 * status may be null or absent.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccountActionButtonDto(
    @Json(name = "text")
    val text: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "action")
    val action: String,
    @Json(name = "status")
    val status: Status?
) {
    internal enum class Status {
        LOCKED
    }
}
