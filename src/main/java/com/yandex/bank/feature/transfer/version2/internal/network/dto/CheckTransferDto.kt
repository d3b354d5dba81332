package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.CashbackDto
import com.yandex.bank.core.transfer.utils.domain.dto.UnconditionalLimitWidgetDto
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Only is_transfer_allowed and check_id map to non-nullable properties, so every other key may be
 * null or absent. The property transferAllowed differs from its JSON key is_transfer_allowed, so
 * the Json must stay when the property is renamed.
 */
@JsonClass(generateAdapter = true)
internal data class CheckTransferDto(@Json(name = "fee") val fee: String?,
                            @Json(name = "limit_widget") val limitWidget: UnconditionalLimitWidgetDto?,
                            @Json(name = "result_page") val resultPage: TransferResultPageDto?,
                            @Json(name = "tooltip") val tooltip: String?,
                            @Json(name = "tooltip_action") val tooltipAction: String?,
                            @Json(name = "tooltip_action_text") val tooltipActionText: String?,
                            @Json(name = "tooltip_action_image") val tooltipActionImage: Themes<String>?,
                            @Json(name = "is_transfer_allowed") val transferAllowed: Boolean,
                            @Json(name = "check_id") val checkId: String,
                            @Json(name = "transfer_id") val transferId: String?,
                            @Json(name = "fee_action") val feeAction: String?,
                            @Json(name = "fee_payload") val feePayload: DivDataDto?,
                            @Json(name = "cashback") val cashback: CashbackDto?)
