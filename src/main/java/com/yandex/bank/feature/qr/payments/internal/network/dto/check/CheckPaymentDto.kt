/*
 * Holds a payment check response: an identifier, a flag saying whether payment may go ahead, and
 * optional cashback, limit widget and tooltip, each mapped from a snake_case JSON name.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.transfer.utils.domain.dto.CashbackDto
import com.yandex.bank.core.transfer.utils.domain.dto.UnconditionalLimitWidgetDto

/**
 * checkId and isPaymentAllowed are non-null and have no defaults, so a Moshi adapter cannot build
 * this class without them.
 */
@JsonClass(generateAdapter = true)
internal data class CheckPaymentDto(
    @Json(name = "cashback") val cashback: CashbackDto?,
    @Json(name = "check_id") val checkId: String,
    @Json(name = "limit_widget") val limitWidget: UnconditionalLimitWidgetDto?,
    @Json(name = "tooltip") val tooltip: TooltipDto?,
    @Json(name = "is_payment_allowed") val isPaymentAllowed: Boolean
)
