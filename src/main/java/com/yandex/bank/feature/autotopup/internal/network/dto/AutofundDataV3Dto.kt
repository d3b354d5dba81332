/*
 * Holds one autofund entry read from JSON: a required on/off flag and title, plus an optional
 * description, amount, info text and a badge placed after the title.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class AutofundDataV3Dto(

    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "amount")
    val amount: AutoFundMoneyDtoV3?,

    @Json(name = "info")
    val info: String?,

    @Json(name = "title_end_badge")
    val titleEndBadge: TextBadgeDto?
)
