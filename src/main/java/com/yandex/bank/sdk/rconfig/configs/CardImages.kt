/*
 * Pairs two optional themed images, frozen and single, each defaulting to null when its JSON key
 * is absent.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.sdk.rconfig.model.ThemedImage

@JsonClass(generateAdapter = true)
data class CardImages(
    @field:Json(name = "frozen")
    val frozen: ThemedImage? = null,
    @field:Json(name = "single")
    val single: ThemedImage? = null
)
