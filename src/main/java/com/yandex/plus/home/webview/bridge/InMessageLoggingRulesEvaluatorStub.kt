/*
 * Allows payload logging for every message, whatever its type.
 */
package com.yandex.plus.home.webview.bridge

public class InMessageLoggingRulesEvaluatorStub : InMessageLoggingRulesEvaluator {

    override fun evaluate(inMessage: InMessage): EvaluationResult {
        return EvaluationResult.CAN_LOG_MESSAGE_PAYLOAD
    }
}
