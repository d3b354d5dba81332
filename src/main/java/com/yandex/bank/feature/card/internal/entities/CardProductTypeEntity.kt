package com.yandex.bank.feature.card.internal.entities

internal enum class CardProductTypeEntity {
    WALLET,
    PRO,
    CREDIT_LIMIT,
    SPLIT,
    UNKNOWN;

    companion object {
        // Matches the lowercase entry name; null stays null, an unmatched type becomes UNKNOWN.
        fun fromName(type: String?): CardProductTypeEntity? {
            if (type == null) return null
            // The comparison is case-sensitive against lowercase names, so "wallet" gives WALLET
            // and "WALLET" gives UNKNOWN.
            return entries.find { it.name.lowercase() == type } ?: UNKNOWN
        }
    }
}
