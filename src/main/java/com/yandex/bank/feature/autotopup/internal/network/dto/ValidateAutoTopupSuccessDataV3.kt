/*
 * Response payload holding two required lists of validation errors, read by Moshi from the JSON
 * keys autotopup_errors and autofund_errors.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ValidateAutoTopupSuccessDataV3(
    @Json(name = "autotopup_errors") val autotopupErrors: List<AutoTopupValidationErrorV3>,
    @Json(name = "autofund_errors") val autofundErrors: List<AutofundValidationErrorV3>,
)
