// Stand-in for the payment SDK's missing starter of the SBP challenge screen: the intent that opens
// SbpChallengerActivity with the extras the activity reads.
package com.yandex.payment.sdk.ui.challenger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.model.data.AdditionalSettings

internal fun SbpChallengerActivity.Companion.createIntent(
    context: Context,
    payer: Payer,
    merchant: Merchant,
    challengeInfo: SbpChallengeInfo,
    token: PaymentMethod.SbpToken,
    isPaymentContext: Boolean,
    environment: PaymentSdkEnvironment = PaymentSdkEnvironment.PRODUCTION,
    additionalSettings: AdditionalSettings = AdditionalSettings(),
): Intent {
    val moduleData = Bundle().apply {
        putParcelable("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA", payer)
        putParcelable("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA", merchant)
        putParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS", additionalSettings)
        putParcelable("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT", environment)
        putParcelable("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE", ConsoleLoggingMode.DISABLED)
    }
    return Intent(context, SbpChallengerActivity::class.java)
        .putExtra("MODULE_DATA", moduleData)
        .putExtra("CHALLENGE_INFO_DATA", challengeInfo)
        .putExtra("SBP_TOKEN_DATA", token)
        .putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", isPaymentContext)
}

/** Result code the challenge screen sets when the bank confirmed the payment. */
internal const val SBP_CHALLENGE_RESULT_PAID = 1000
