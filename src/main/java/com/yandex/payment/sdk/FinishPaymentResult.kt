package com.yandex.payment.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of a finish payment process.
 */
sealed class FinishPaymentResult : Parcelable {
    @Parcelize
    object Success : FinishPaymentResult()

    /**
     * Contain human-readable text description of error.
     */
    @Parcelize
    data class Error(val localizedText: String?) : FinishPaymentResult()
}
