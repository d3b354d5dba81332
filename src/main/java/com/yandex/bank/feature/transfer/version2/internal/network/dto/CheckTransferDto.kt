package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.CashbackDto
import com.yandex.bank.core.transfer.utils.domain.dto.UnconditionalLimitWidgetDto
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import json.JsonClass
import json.JsonName

/**
 * Only is_transfer_allowed and check_id map to non-nullable properties, so every other key may be
 * null or absent. The property transferAllowed differs from its JSON key is_transfer_allowed, so
 * the JsonName must stay when the property is renamed.
 */
@JsonClass(generateAdapter = true)
data class CheckTransferDto(@JsonName(name = "fee") val fee: String?,
                            @JsonName(name = "limit_widget") val limitWidget: UnconditionalLimitWidgetDto?,
                            @JsonName(name = "result_page") val resultPage: TransferResultPageDto?,
                            @JsonName(name = "tooltip") val tooltip: String?,
                            @JsonName(name = "tooltip_action") val tooltipAction: String?,
                            @JsonName(name = "tooltip_action_text") val tooltipActionText: String?,
                            @JsonName(name = "tooltip_action_image") val tooltipActionImage: Themes<String>?,
                            @JsonName(name = "is_transfer_allowed") val transferAllowed: Boolean,
                            @JsonName(name = "check_id") val checkId: String,
                            @JsonName(name = "transfer_id") val transferId: String?,
                            @JsonName(name = "fee_action") val feeAction: String?,
                            @JsonName(name = "fee_payload") val feePayload: DivDataDto?,
                            @JsonName(name = "cashback") val cashback: CashbackDto?)
