/*
 * Lists the five user identification statuses this API distinguishes.
 */
package com.yandex.bank.sdk.api.pro.entities

enum class YandexBankProSdkUserIdentificationStatus {
    NOT_REGISTERED,
    ANONYMOUS,
    IDENTIFIED,
    KYC,
    KYC_EDS;
}
