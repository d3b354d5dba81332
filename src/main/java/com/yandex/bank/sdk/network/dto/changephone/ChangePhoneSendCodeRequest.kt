/*
 * Holds one required string that Moshi maps to the JSON key application_id.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneSendCodeRequest(
    @Json(name = "application_id")
    val applicationId: String
)
