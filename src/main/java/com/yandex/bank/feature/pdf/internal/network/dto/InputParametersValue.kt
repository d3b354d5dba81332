/*
 * Models the typed values a report request can carry, as one sealed interface with four data-class
 * variants. Each variant has a name and an InputParameterType tag; the date and text variants hold
 * one value string, the date range holds a start and an optional end, and the product holds an id
 * with an optional product type and source system.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface InputParametersValue {

    @JsonClass(generateAdapter = true)
    data class InputParametersValueDate(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: InputParameterType,
        @Json(name = "value") val value: String,
    ) : InputParametersValue

    /**
     * valueTo defaults to null, so JSON without that key still parses.
     */
    @JsonClass(generateAdapter = true)
    data class InputParametersValueDateRange(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: InputParameterType,
        @Json(name = "valueFrom") val valueFrom: String,
        @Json(name = "valueTo") val valueTo: String? = null,
    ) : InputParametersValue

    @JsonClass(generateAdapter = true)
    data class InputParametersValueProduct(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: InputParameterType,
        @Json(name = "productId") val productId: String,
        @Json(name = "productType") val productType: String? = null,
        @Json(name = "sourceSystem") val sourceSystem: String? = null,
    ) : InputParametersValue

    @JsonClass(generateAdapter = true)
    data class InputParametersValueText(
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: InputParameterType,
        @Json(name = "value") val value: String,
    ) : InputParametersValue

}
