/*
 * Holds one optional subtitle string under the JSON key subtitle.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductA11yDto(
    @Json(name = "subtitle") val subtitle: String?
)
