/*
 * Declares one InputType constant, AUTOFUND_MONEY, for autofund inputs.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.yandex.bank.widgets.common.input.InputType

internal enum class AutoFundInputType : InputType {
    AUTOFUND_MONEY
}
