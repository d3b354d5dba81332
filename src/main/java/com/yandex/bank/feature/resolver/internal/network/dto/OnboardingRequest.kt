/*
 * Moshi JSON body sent to both onboarding calls, holding one deeplink.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingRequest(
    @Json(name = "deeplink")
    val deeplink: String
)
