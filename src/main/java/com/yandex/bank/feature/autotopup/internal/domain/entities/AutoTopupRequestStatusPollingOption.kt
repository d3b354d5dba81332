/*
 * Two polling options for auto-topup request status: LONG and SHORT.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

internal enum class AutoTopupRequestStatusPollingOption {
    LONG, SHORT
}
