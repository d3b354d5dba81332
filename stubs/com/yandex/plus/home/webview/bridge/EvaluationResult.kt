// Stand-in for the Plus Home SDK's missing EvaluationResult: whether a web message's payload may be logged.
package com.yandex.plus.home.webview.bridge

enum class EvaluationResult {
    CAN_LOG_MESSAGE_PAYLOAD,
    CANNOT_LOG_MESSAGE_PAYLOAD,
}
