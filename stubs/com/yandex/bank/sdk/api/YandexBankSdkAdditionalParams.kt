// Stand-in for the bank SDK's optional host settings (missing from this checkout): the switches a
// host may turn on; the SDK reads whether status requests carry the anti-fraud challenge.
package com.yandex.bank.sdk.api

class YandexBankSdkAdditionalParams(
    private val challengeEnabled: Boolean = false
) {

    fun isChallengeEnabled(): Boolean = challengeEnabled
}
