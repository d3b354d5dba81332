/*
 * Holds one payment's details as exchanged over the network; Moshi maps each snake_case JSON key
 * to a property, and only image and description may be null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class PaymentInfoDetails(
    @Json(name = "payment_id") val paymentId: String,
    @Json(name = "creation_timestamp") val creationTimestamp: String,
    @Json(name = "money") val money: MoneyCommonResponse,
    @Json(name = "image") val image: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "type") val type: PaymentType,
    @Json(name = "name") val name: String
) {
    /**
     * Only CREDIT is declared, so any other type string fails to parse.
     */
    enum class PaymentType {
        CREDIT
    }
}
