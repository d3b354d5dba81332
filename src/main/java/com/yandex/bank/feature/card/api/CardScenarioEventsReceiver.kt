/*
 * Callback for card scenario results: the activation outcome, or closing.
 */
package com.yandex.bank.feature.card.api

interface CardScenarioEventsReceiver {

    fun onActivationResult(result: ActivationResult)

    fun onClose()

    enum class ActivationResult {
        FAIL,
        SUCCESS
    }

}
