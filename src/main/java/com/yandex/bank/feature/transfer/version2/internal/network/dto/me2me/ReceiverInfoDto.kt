/*
 * Receiver details with a required name and phone, both plain strings stored under JSON keys of
 * the same names.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiverInfoDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "phone")
    val phone: String
)
