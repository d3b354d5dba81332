/*
 * Internal enum of three subscription states: none, active, frozen.
 */
package com.yandex.bank.feature.savings.internal.entities

internal enum class PlusSubscriptionStatus {
    NONE,
    ACTIVE,
    FROZEN
}
