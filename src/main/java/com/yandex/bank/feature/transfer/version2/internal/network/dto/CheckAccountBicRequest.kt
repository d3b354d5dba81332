/*
 * Models a JSON object with two required strings, bic and account_number, both non-null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CheckAccountBicRequest(@Json(name = "bic") val bic: String,
                                  @Json(name = "account_number") val accountNumber: String)
