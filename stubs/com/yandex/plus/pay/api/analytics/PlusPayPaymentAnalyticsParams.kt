// Stand-in for the Plus Pay SDK's missing analytics parameters of one payment: where it was started
// (origin) and the host's analytics parameters.
package com.yandex.plus.pay.api.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlusPayPaymentAnalyticsParams(
    val origin: String,
    val analyticsParams: PlusPayAnalyticsParams,
) : Parcelable {
    fun toLogString(): String = "origin=$origin, ${analyticsParams.toDebugString()}"
}
