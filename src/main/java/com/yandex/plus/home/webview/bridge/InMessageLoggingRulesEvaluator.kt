/*
 * Picks the logging-rules evaluator for a service name.
 */
package com.yandex.plus.home.webview.bridge

public interface InMessageLoggingRulesEvaluator {

    public fun evaluate(inMessage: InMessage): EvaluationResult

    public companion object {
        private val validServices: Set<String> by lazy { setOf("sample_sdk", "sample_sdk_regress") }

        public fun createEvaluator(serviceName: String): InMessageLoggingRulesEvaluator {
            // Names in validServices get the stub, which allows every payload. Any other name gets
            // the rule-based evaluator.
            return if (serviceName in validServices) {
                InMessageLoggingRulesEvaluatorStub()
            } else {
                InMessageLoggingRulesEvaluatorImpl()
            }
        }
    }
}
