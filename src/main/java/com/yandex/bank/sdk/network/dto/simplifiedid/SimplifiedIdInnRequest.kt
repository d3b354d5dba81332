/*
 * Carries an application id plus the same personal fields as the application form, without
 * inn_or_snils. Only the id is non-null; the other fields may be left out.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SimplifiedIdInnRequest(
    @Json(name = "application_id") val applicationId: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "passport_number") val passportNumber: String?,
    @Json(name = "birthday") val birthday: String?
)
