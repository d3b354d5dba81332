/*
 * Holds a debug message made of a severity level, a title and key-value records.
 */
package com.yandex.bank.sdk.api

data class YandexBankDebugMessage(
    val level: Level,
    val title: String,
    val records: Map<String, String>
) {
    enum class Level {
        INFO, WARNING, ERROR
    }
}
