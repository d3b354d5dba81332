/*
 * Lists dashboard products, each tied to its lowercase string product identifier.
 */
package com.yandex.bank.sdk.rconfig.configs

enum class DefaultProductForDashboard(val productId: String) {
    PRO("pro"),
    WALLET("wallet"),
    SPLIT("split"),
    CREDIT_LIMIT("credit_limit"),
}
