/*
 * Internal enum of four cell kinds: opening, existing, suggest-to-create, closing.
 */
package com.yandex.bank.feature.savings.internal.entities

internal enum class CellType {
    OPENING,
    EXISTING,
    SUGGEST_TO_CREATE,
    CLOSING
}
