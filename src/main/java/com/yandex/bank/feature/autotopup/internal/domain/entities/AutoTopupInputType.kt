/*
 * Two InputType constants for auto-topup inputs: AMOUNT and THRESHOLD.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.yandex.bank.widgets.common.input.InputType

internal enum class AutoTopupInputType : InputType {
    AMOUNT,
    THRESHOLD
}
