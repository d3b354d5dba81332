/*
 * Decides from the message's runtime type whether its payload may be logged.
 */
package com.yandex.plus.home.webview.bridge

public class InMessageLoggingRulesEvaluatorImpl : InMessageLoggingRulesEvaluator {

    override fun evaluate(inMessage: InMessage): EvaluationResult {
        // Successful bank-state messages and any wallet-state message or response are withheld.
        // For example, a failed BankStateMessage can still be logged.
        val isNotLoggable = inMessage is InMessage.BankStateMessage.Success ||
                inMessage is InMessage.WalletStateMessage ||
                inMessage is InMessage.WalletStateResponse

        return if (isNotLoggable) {
            EvaluationResult.CANNOT_LOG_MESSAGE_PAYLOAD
        } else {
            EvaluationResult.CAN_LOG_MESSAGE_PAYLOAD
        }
    }
}
