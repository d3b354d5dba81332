/*
 * Models a JSON object with two optional error strings, one for an account number and one for a
 * BIC.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CheckAccountBicDto(@Json(name = "account_number_error") val accountNumberError: String?,
                              @Json(name = "bic_error") val bicError: String?)
