/*
 * Maps a string to a Product by case-insensitive name match, so "wallet" gives WALLET; null or
 * unknown input gives null.
 */
package com.yandex.bank.core.common.domain.entities

enum class Product {
    PRO,
    WALLET,
    SPLIT,
    CREDIT_ACCOUNT,
    CREDIT,
    CREDIT_LIMIT;

    companion object {
        fun fromString(productString: String?): Product? =
            values().find { prod -> prod.name.lowercase() == productString?.lowercase() }
    }
}
