/*
 * Wraps the list of agreements carried under the JSON key agreements.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AgreementListResponse(
    @Json(name = "agreements")
    val agreements: List<Agreement>
)
