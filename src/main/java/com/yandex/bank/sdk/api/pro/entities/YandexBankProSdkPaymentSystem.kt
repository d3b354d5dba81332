/*
 * Lists the payment systems, with UNKNOWN as a separate constant.
 */
package com.yandex.bank.sdk.api.pro.entities

enum class YandexBankProSdkPaymentSystem {
    MIR,
    AMERICAN_EXPRESS,
    MASTERCARD,
    VISA,
    UNKNOWN;
}
