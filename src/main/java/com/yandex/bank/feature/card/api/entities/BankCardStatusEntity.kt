/*
 * Bank card states, from active through frozen and blocked, plus UNKNOWN.
 */
package com.yandex.bank.feature.card.api.entities

enum class BankCardStatusEntity {
    FROZEN, ACTIVE, DELETED, BLOCKED, REISSUE, UNKNOWN
}
