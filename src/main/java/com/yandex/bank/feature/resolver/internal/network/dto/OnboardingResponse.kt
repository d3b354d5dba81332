/*
 * Moshi model of the v1 onboarding reply: a single deeplink string.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingResponse(
    @Json(name = "deeplink")
    val deeplink: String
)
