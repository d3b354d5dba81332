/*
 * Carries an optional phone under the JSON key phone, and the phone may be null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.mobilepayments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetAllMobileProvidersRequest(
    @Json(name = "phone")
    val phone: String?
)
