// Stand-in for the bank SDK's public product enum (missing from this checkout): the bank products a
// host can open or register for, by the same names as the SDK's internal ProductId.
package com.yandex.bank.sdk.api.entities

enum class YandexBankProduct {
    WALLET,
    PRO,
    SPLIT,
    CREDIT_LIMIT,
    CREDIT_ACCOUNT,
    CREDIT
}
