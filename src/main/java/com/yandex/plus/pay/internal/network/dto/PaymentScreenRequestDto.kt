/*
 * Kotlinx-serializable request body naming the payment screen wanted, with client features,
 * language, theme and nested parameters.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentScreenRequestDto(
    val supportedFeatures: List<String>,
    val requestedScreenName: String,
    val language: String,
    val theme: String,
    val params: Params
) {
    /**
     * Serialized under the params key, pairing a screen value with the invoice ids it covers.
     */
    @Serializable
    data class Params(
        val screen: String,
        val invoiceIds: List<String>
    )
}
