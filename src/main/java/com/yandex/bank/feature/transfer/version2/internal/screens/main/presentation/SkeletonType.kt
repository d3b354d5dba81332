/*
 * Enumerates the five skeleton variants, one default and four scenario- or design-specific.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

enum class SkeletonType {
    DEFAULT,
    SCENARIO_NAVIGATE,
    DESIGN_V2_TRANSFER,
    DESIGN_V2_TOPUP,
    MOBILE_PAYMENT
}
