/*
 * Wraps a single required HTML string read from the JSON key html.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalAgreement(
    @Json(name = "html") val html: String
)
