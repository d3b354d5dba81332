package com.yandex.bank.sdk.api

/**
 * Type of deposit.
 */
enum class DepositType {
    ExactAmount,
    OrderAmount
}
