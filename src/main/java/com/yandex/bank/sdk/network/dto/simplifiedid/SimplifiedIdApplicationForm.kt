/*
 * Holds the personal fields of an application form, each nullable and mapped to a snake_case JSON
 * key, so a form with missing fields still deserializes.
 */
package com.yandex.bank.sdk.network.dto.simplifiedid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SimplifiedIdApplicationForm(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "passport_number") val passportNumber: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "inn_or_snils") val innOrSnils: String?
)
