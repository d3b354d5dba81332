/*
 * Request body that names an auto top-up by its required autotopup_id and carries payment method,
 * money, threshold and switch values, each of which may be null.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto
import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto

/**
 * Moshi generates the adapter; how null fields appear when encoded depends on the writer's
 * serializeNulls setting.
 */
@JsonClass(generateAdapter = true)
internal data class UpdateAutoTopupRequest(
    @Json(name = "autotopup_id")
    val autoTopupId: String,
    @Json(name = "payment_method_info")
    val paymentMethodInfo: PaymentMethodInfoDto?,
    @Json(name = "money")
    val money: Money?,
    @Json(name = "threshold")
    val threshold: Money?,
    @Json(name = "switch")
    val switch: AutoTopupWidgetDto.SwitchState?
)
