/*
 * Moshi model holding one required flag read from the "visible" key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBankCard(
    @Json(name = "visible")
    val visible: Boolean,
)
