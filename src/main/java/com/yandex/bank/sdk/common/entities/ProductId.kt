/*
 * Lists the product kinds, each mapped to the lowercase string key it is known by.
 */
package com.yandex.bank.sdk.common.entities

enum class ProductId(val value: String) {
    WALLET("wallet"),
    PRO("pro"),
    SPLIT("split"),
    CREDIT_LIMIT("credit_limit"),
    CREDIT_ACCOUNT("credit_account"),
    CREDIT("credit"),
}
