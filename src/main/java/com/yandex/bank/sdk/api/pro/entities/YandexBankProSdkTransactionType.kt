/*
 * Lists the six transaction types this API distinguishes.
 */
package com.yandex.bank.sdk.api.pro.entities

enum class YandexBankProSdkTransactionType {
    PURCHASE,
    TRANSFER_OUT,
    REFUND,
    TOPUP,
    TRANSFER_IN,
    CASH_WITHDRAWAL;
}
