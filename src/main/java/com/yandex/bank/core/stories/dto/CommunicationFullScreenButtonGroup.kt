/*
 * Group of buttons read by Moshi. first_button is required, while second_button and
 * legal_agreement are nullable and may be missing.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationFullScreenButtonGroup(
    @Json(name = "first_button")
    val firstButton: CommunicationFullScreenButton,
    @Json(name = "second_button")
    val secondButton: CommunicationFullScreenButton?,
    @Json(name = "legal_agreement")
    val legalAgreement: LegalAgreement?
)
