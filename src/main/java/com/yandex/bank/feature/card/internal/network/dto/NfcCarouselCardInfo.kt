/*
 * Card info with optional cashback text and a required nested banner object under JSON "banner".
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NfcCarouselCardInfo(
    @Json(name = "plus_cashback")
    val plusCashback: String?,

    @Json(name = "banner")
    val banner: NfcTokenizationBannerInfo
)
