/*
 * Request body carrying a list of agreement id strings under the JSON key "agreements_list".
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAccountOrderSetRequest(
    @Json(name = "agreements_list")
    val agreementsList: List<String>,
)
