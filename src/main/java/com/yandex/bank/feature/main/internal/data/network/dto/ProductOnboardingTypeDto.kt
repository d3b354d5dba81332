/*
 * Onboarding kinds read from the onboarding_type JSON field of ProductOnboarding.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

internal enum class ProductOnboardingTypeDto {
    QR_PAYMENT,
    UNKNOWN
}
