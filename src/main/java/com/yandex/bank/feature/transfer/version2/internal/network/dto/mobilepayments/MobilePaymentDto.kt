/*
 * Payload carrying one required phone string under the JSON key "phone".
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MobilePaymentDto(
    @Json(name = "phone")
    val phone: String
)
