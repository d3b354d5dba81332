/*
 * Defines three status values: OK, DATA_OUTDATED and UNKNOWN.
 */
package com.yandex.bank.feature.cashback.impl.entities

enum class SelectedCodeStatus {
    OK,
    DATA_OUTDATED,
    UNKNOWN,
}
