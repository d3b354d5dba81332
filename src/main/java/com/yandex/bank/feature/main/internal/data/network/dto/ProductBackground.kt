/*
 * Moshi model of a product background: a required themed color string and an optional themed image
 * string under the key "image".
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class ProductBackground(

    @Json(name = "color")
    val color: Themes<String>,
    @Json(name = "image")
    val backgroundImage: Themes<String>?,
)
