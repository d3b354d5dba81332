/*
 * Pair of optional buttons read from the keys delete and reissue; either may be absent or null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardButtonsResponse(
    @Json(name = "delete")
    val deleteButton: CardButtonResponse?,
    @Json(name = "reissue")
    val reissueButton: CardButtonResponse?,
)
