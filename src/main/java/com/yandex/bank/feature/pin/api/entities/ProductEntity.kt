/*
 * Six product constants, carried by the BankRegistration and OpenProduct states of
 * StartSessionState.
 */
package com.yandex.bank.feature.pin.api.entities

enum class ProductEntity {
    PRO,
    WALLET,
    SPLIT,
    CREDIT,
    CREDIT_LIMIT,
    CREDIT_ACCOUNT
}
