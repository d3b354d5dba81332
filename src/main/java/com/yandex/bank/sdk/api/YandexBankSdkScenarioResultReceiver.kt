/*
 * Callback interface that receives scenario outcomes (success with an amount, dismissal or
 * failure) and a separate two-valued credit outcome.
 */
package com.yandex.bank.sdk.api

import java.math.BigDecimal

interface YandexBankSdkScenarioResultReceiver {

    fun onResult(result: ScenarioResult)

    fun onCreditResult(result: CreditResult)

    sealed interface ScenarioResult {
        data class SuccessResult(val amount: BigDecimal) : ScenarioResult {
            /**
             * Prints as Success rather than the data class default, which would use the
             * SuccessResult name.
             */
            override fun toString(): String = "Success(amount=$amount)"
        }

        object DismissedResult : ScenarioResult

        object FailedResult : ScenarioResult
    }

    enum class CreditResult {
        FAIL,
        SUCCESS
    }
}
