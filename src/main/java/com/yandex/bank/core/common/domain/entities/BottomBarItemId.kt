/*
 * Bottom bar identifiers; findById matches the string id exactly and case-sensitively, returning
 * null when none matches.
 */
package com.yandex.bank.core.common.domain.entities

enum class BottomBarItemId(val id: String) {
    HOME("home"),
    PAY("pay"),
    HISTORY("history"),
    MERCHANTS("merchants");

    companion object {
        fun findById(value: String) = BottomBarItemId.values().find { it.id == value }
    }
}
