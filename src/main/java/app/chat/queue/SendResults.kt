package app.chat.queue

import app.api.ApiResult

/**
 * The outcome of one send for the message queue: a success is Success; no answer or a server
 * error is a Failure that may be retried; a request the server refused (4xx) fails for good.
 */
fun ApiResult<*>?.toSendResult(): SendResult = when {
    this == null -> SendResult.Failure
    success -> SendResult.Success
    code in 400..499 -> SendResult.UnrecoverableFailure
    else -> SendResult.Failure
}
