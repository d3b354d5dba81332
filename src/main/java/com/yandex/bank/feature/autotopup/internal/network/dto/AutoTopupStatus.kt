/*
 * Lists the two values an auto top-up status takes: ENABLED and DISABLED.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

enum class AutoTopupStatus {
    ENABLED,
    DISABLED
}
