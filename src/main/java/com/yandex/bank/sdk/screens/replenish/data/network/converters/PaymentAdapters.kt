/*
 * Moshi converters that map two enums to and from JSON strings by their constant names.
 */
package com.yandex.bank.sdk.screens.replenish.data.network.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.yandex.bank.sdk.network.dto.PaymentInfoDetails
import com.yandex.bank.sdk.network.dto.PaymentInfoResponse

internal object PaymentAdapters {
    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for a string that matches no
     * constant, which fails the whole parse.
     */
    @FromJson
    fun fromPaymentGetInfoResponseStatusJson(
        string: String
    ) = PaymentInfoResponse.Status.valueOf(string)

    @ToJson
    fun toPaymentGetInfoResponseStatusJson(
        value: PaymentInfoResponse.Status
    ) = value.name

    @FromJson
    fun fromPaymentTypeJson(
        string: String
    ) = PaymentInfoDetails.PaymentType.valueOf(string)

    @ToJson
    fun toPaymentTypeJson(
        value: PaymentInfoDetails.PaymentType
    ) = value.name
}
