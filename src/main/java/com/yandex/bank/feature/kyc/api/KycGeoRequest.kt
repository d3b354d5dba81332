/*
 * Three levels for asking for location: disabled, optional or mandatory.
 */
package com.yandex.bank.feature.kyc.api

enum class KycGeoRequest {

    DISABLED,
    OPTIONAL,
    MANDATORY
}
