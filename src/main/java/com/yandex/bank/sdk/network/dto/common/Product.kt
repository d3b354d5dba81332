/*
 * Enumerates seven product kinds as plain constants with no attached data.
 */
package com.yandex.bank.sdk.network.dto.common

enum class Product {
    PRO, WALLET, SPLIT, CREDIT, CREDIT_LIMIT, CREDIT_ACCOUNT, UNKNOWN;
}
