package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Only enabled and title are required; the other fields may be absent or JSON null and become
 * null.
 */
@JsonClass(generateAdapter = true)
internal data class AutofundDataV3Dto(

    @Json("enabled")
    val enabled: Boolean,

    @Json("title")
    val title: String,

    @Json("description")
    val description: String?,

    @Json("amount")
    val amount: AutoFundMoneyDtoV3?,

    @Json("info")
    val info: String?,

    @Json("title_end_badge")
    val titleEndBadge: TextBadgeDto?
)
