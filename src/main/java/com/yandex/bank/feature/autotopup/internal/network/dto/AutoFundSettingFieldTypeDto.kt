/*
 * Enum with a single constant, AUTOFUND_MONEY, used for field types.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

internal enum class AutoFundSettingFieldTypeDto {

    AUTOFUND_MONEY
}
