/*
 * Supplies support entry-point strings, one per JSON key; six properties implement
 * SupportEntryPoints, while negativeAppFeedback and simplifiedIdentificationWidget exist only in
 * this class.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.utils.support.SupportEntryPoints

/**
 * The JSON keys mix hyphens and underscores and must match exactly; changePhoneFailed, for
 * instance, is read from change-phone_failed-error. Every property is a non-null String with no
 * default.
 */
@JsonClass(generateAdapter = true)
data class SupportEntryPointsImpl(
    @field:Json(name = "negative-app-feedback") val negativeAppFeedback: String,
    @field:Json(name = "change-phone_processing") override val changePhoneProcessing: String,
    @field:Json(name = "change-phone_confirmation") override val changePhoneConfirmation: String,
    @field:Json(name = "change-phone_failed-error") override val changePhoneFailed: String,
    @field:Json(name = "simplified-identification_widget") val simplifiedIdentificationWidget: String,
    @field:Json(name = "account-authorization_confirmation") override val accountAuthorizationConfirmation: String,
    @field:Json(name = "change-phone_confirmation-no-attempts-left") override val changePhoneConfirmationNoAttemptsLeft: String,
    @field:Json(name = "change-phone_network-error") override val changePhoneNetworkError: String
) : SupportEntryPoints
