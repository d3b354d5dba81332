/*
 * Maps a JSON object with the keys status, result_page, widgets, divkit_widget and cashback;
 * status and result page are non-null, while the widget list, DivKit widget and cashback are
 * nullable.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.transfer.utils.domain.dto.CashbackDto
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class TransferGetResultDto(
    @Json(name = "status") val status: TransferStatusDto,
    @Json(name = "result_page") val resultPage: TransferResultPageDto,
    @Json(name = "widgets") val widgets: List<AutoTopupWidgetDto>?,
    @Json(name = "divkit_widget") val divkitWidget: DivDataDto?,
    @Json(name = "cashback") val cashback: CashbackDto?,
)
