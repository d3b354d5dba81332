/*
 * Response model for a me2me debit result: a required transfer status plus an optional title,
 * description and auto-pull widget, each bound to its snake_case JSON key.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.transfer.version2.internal.network.dto.TransferStatusDto

@JsonClass(generateAdapter = true)
internal data class Me2MeDebitResultDto(
    @Json(name = "status")
    val status: TransferStatusDto,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "me2me_debit_auto_pull_widget")
    val widget: Me2MeDebitAutoPullWidgetDto?
)
