package com.yandex.bank.feature.autotopup.internal.network.dto

import moshi.JsonClass
import moshi.JsonName

/**
 * Only enabled and title are required; the other fields may be absent or JSON null and become
 * null.
 */
@JsonClass(generateAdapter = true)
internal data class AutofundDataV3Dto(

    @JsonName("enabled")
    val enabled: Boolean,

    @JsonName("title")
    val title: String,

    @JsonName("description")
    val description: String?,

    @JsonName("amount")
    val amount: AutoFundMoneyDtoV3?,

    @JsonName("info")
    val info: String?,

    @JsonName("title_end_badge")
    val titleEndBadge: TextBadgeDto?
)
