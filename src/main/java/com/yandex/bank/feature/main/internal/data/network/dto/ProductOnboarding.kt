/*
 * Moshi-mapped product onboarding payload: its type, an optional persistence key, and required
 * DivKit data.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

/**
 * divkitData is non-null, so JSON lacking it fails to parse.
 */
@JsonClass(generateAdapter = true)
internal data class ProductOnboarding(
    @Json(name = "onboarding_type") val onboardingType: ProductOnboardingTypeDto,
    @Json(name = "persistence_key") val persistenceKey: String?,
    @Json(name = "divkit_data") val divkitData: DivDataDto,
)
