/*
 * Lists the three auto top-up modes a widget payload can carry.
 */
package com.yandex.bank.feature.autotopup.api.dto

import androidx.annotation.Keep

@Keep
internal enum class AutoTopupType {
    LIMIT_EXACT, LIMIT_FILL, REGULAR_PERIOD
}
