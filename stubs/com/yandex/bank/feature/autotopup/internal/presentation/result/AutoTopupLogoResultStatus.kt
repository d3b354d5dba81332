// Stand-in for the bank SDK's auto top-up result screen status (missing from this checkout): the
// statuses its callers name.
package com.yandex.bank.feature.autotopup.internal.presentation.result

internal enum class AutoTopupLogoResultStatus {
    FAILED,
    SUCCESS,
    PROCESSING,
}
