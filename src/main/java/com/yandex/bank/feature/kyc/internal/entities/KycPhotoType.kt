/*
 * Passport photo kinds: main page, selfie with passport, registration page.
 */
package com.yandex.bank.feature.kyc.internal.entities

internal enum class KycPhotoType {
    PASSPORT_PAGE_MAIN,
    PASSPORT_WITH_SELFIE,
    PASSPORT_PAGE_REGISTRATION
}
