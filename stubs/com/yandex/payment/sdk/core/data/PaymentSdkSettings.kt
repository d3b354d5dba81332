// Stand-in for the payment SDK's missing settings and challenge data: the backend environment,
// console logging, and what the SBP challenge screen needs to follow one payment (SbpChallengeInfo).
package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentSdkEnvironment : Parcelable { PRODUCTION, TESTING }

@Parcelize
enum class ConsoleLoggingMode : Parcelable { DISABLED, ENABLED }

/**
 * One SBP payment waiting for the payer's bank: the purchase it pays, the bank-app link that
 * confirms it, and how long the screen waits for the bank's answer.
 */
@Parcelize
data class SbpChallengeInfo(
    val purchaseToken: String,
    val bankDeeplink: String?,
    val timeoutMillis: Long,
) : Parcelable
