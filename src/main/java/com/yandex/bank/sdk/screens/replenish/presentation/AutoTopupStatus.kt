/*
 * Lists three auto top-up states: disabled, loading and ready.
 */
package com.yandex.bank.sdk.screens.replenish.presentation

enum class AutoTopupStatus {
    DISABLED, LOADING, READY
}
