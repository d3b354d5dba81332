/*
 * Carries the agreement id, provider id, phone number and Money amount of a mobile payment,
 * serialized with snake_case keys and typed as a TransferRequest.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class MobilePaymentRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "provider_id") val providerId: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "money") val money: Money,
) : TransferRequest
