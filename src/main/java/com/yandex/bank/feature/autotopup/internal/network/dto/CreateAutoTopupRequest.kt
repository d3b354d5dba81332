/*
 * Describes the JSON body that creates an auto top-up. Type, agreement id and payment method are
 * required; money and threshold may be null or absent.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupType
import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto

@JsonClass(generateAdapter = true)
internal data class CreateAutoTopupRequest(
    @Json(name = "type")
    val type: AutoTopupType,
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "payment_method_info")
    val paymentMethodInfo: PaymentMethodInfoDto,
    @Json(name = "money")
    val money: Money?,
    @Json(name = "threshold")
    val threshold: Money?
)
