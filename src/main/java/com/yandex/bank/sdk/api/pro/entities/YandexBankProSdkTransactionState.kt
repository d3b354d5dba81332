/*
 * Lists the four states a transaction can take in this API.
 */
package com.yandex.bank.sdk.api.pro.entities

enum class YandexBankProSdkTransactionState {
    CLEAR,
    FAIL,
    CANCEL,
    HOLD;
}
