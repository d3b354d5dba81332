/*
 * Declares two enum constants, SIMPLIFIED_ID_IN_PROGRESS and TRANSFERS_ARE_DISABLED, without
 * fields.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard

enum class DashboardBottomSheetType {
    SIMPLIFIED_ID_IN_PROGRESS, TRANSFERS_ARE_DISABLED
}
