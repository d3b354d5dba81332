/*
 * Lists the three values a polling response's status can hold.
 */
package com.yandex.bank.feature.divkit.internal.dto

enum class ResponseStatus {
    SUCCESS,
    IN_PROGRESS,
    FAILED
}
