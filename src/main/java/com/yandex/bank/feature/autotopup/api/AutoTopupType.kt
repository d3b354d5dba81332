/*
 * Names the two kinds of automatic top-up the feature distinguishes.
 */
package com.yandex.bank.feature.autotopup.api

enum class AutoTopupType {
    BALANCE_THRESHOLD,
    UP_TO_BALANCE,
}
