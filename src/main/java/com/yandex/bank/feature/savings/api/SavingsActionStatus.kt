/*
 * Public enum of three savings action statuses: error, success, in progress.
 */
package com.yandex.bank.feature.savings.api

enum class SavingsActionStatus {
    ERROR,
    SUCCESS,
    IN_PROGRESS
}
