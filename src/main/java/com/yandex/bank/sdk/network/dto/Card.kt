/*
 * Moshi wrapper whose single card field may be absent or null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Card(
    @Json(name = "card") val card: CardInfo?
)
