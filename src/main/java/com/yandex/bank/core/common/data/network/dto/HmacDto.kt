/*
 * Pairs a string value with a version; the JSON version string "1" maps to ONE, the only constant.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HmacDto(
    @Json(name = "value")
    val value: String,
    @Json(name = "version")
    val version: Version,
) {
    enum class Version {
        @Json(name = "1")
        ONE
    }
}
