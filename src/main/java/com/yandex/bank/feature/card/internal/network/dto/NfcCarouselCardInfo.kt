package com.yandex.bank.feature.card.internal.network.dto

import moshi.Json
import moshi.JsonClass

/**
 * banner is required; plusCashback may be missing or null.
 */
@JsonClass(generateAdapter = true)
internal data class NfcCarouselCardInfo(
    @Json(name = "plus_cashback")
    val plusCashback: String?,

    @Json(name = "banner")
    val banner: NfcTokenizationBannerInfo
)
