/*
 * Moshi model of the v2 onboarding reply, carrying a list of deeplinks.
 */
package com.yandex.bank.feature.resolver.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingResponseV2(
    @Json(name = "deeplinks")
    val deeplinks: List<String>
)
