/*
 * Holds an optional "card_icons" product image set, which defaults to null when the key is absent.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCardIconsConfigConfig(
    @Json(name = "card_icons") val cardIcons: ProductImages? = null
)
