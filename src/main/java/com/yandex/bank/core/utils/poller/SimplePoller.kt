/*
 * Repeatedly invokes a suspend call until a successful result passes the terminating predicate, or
 * an error-handling policy decides that a failure should end polling. poll runs pollBody, wrapped
 * in withTimeoutOrNull when a fixed timeout is set, and turns any null outcome into a
 * PollTimeoutException failure. Between calls, pollBody waits for a backoff delay computed from
 * failureCount, which updateFailureCount advances according to the delay-growth strategy.
 * failureCount is instance state, so it carries over between poll calls on the same poller.
 * PollerFactory builds pollers from a Config chosen per usage case.
 */
package com.yandex.bank.core.utils.poller

import com.yandex.bank.core.utils.network.HttpStatusException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import com.yandex.bank.core.utils.network.RequestError

class SimplePoller(
    private val backoff: SettingPayload.Backoff = SettingPayload.Backoff(),
    private val timeout: PollTimeout = PollTimeout.FixedPollTimeout(60_000),
    private val delayGrowsStrategy: DelayGrowsStrategy = DelayGrowsStrategy.OnServerError
) {
    /**
     * Starts at 0 but is updated before the first delay, so the first wait uses a count of 1 under
     * either strategy.
     */
    private var failureCount: UInt = 0u

    suspend fun <T> poll(
        call: suspend () -> Result<T>,
        isTerminating: suspend (data: T) -> Boolean,
        errorHandlingPolicy: ErrorHandlingPolicy = ErrorHandlingPolicy.StopImmediatelyPolicy
    ): Result<T> {
        // Null comes from an expired timeout or from pollBody seeing an inactive coroutine; both
        // become PollTimeoutException, even with NoTimeout.
        return when (timeout) {
            PollTimeout.NoTimeout -> pollBody(call, isTerminating, errorHandlingPolicy)
            is PollTimeout.FixedPollTimeout -> withTimeoutOrNull(timeout.timeoutMs) {
                pollBody(call, isTerminating, errorHandlingPolicy)
            }
        } ?: Result.failure(PollTimeoutException("polling finished with timeout"))
    }

    // Returns null once the coroutine is no longer active.
    private suspend fun <T> pollBody(
        call: suspend () -> Result<T>,
        isTerminating: suspend (T) -> Boolean,
        errorHandlingPolicy: ErrorHandlingPolicy
    ): Result<T>? {
        if (!coroutineContext.isActive) return null
        var response = call()
        // Loops while the response is a failure or a non-terminating success, unless the failure's
        // policy returns true. A success has no exception, so null != true keeps it looping; a
        // failure under StopImmediatelyPolicy exits and is returned as is.
        while ((response.isFailure || !isTerminating(response.getOrThrow())) &&
            response.exceptionOrNull()?.let { errorHandlingPolicy.stopPolling(it) } != true
        ) {
            updateFailureCount(response.exceptionOrNull())
            delay(backoff.calculateDelay(failureCount))
            // Checked again after each wait, so no further call is made once the coroutine is
            // inactive.
            if (!coroutineContext.isActive) return null
            response = call()
        }
        return response
    }

    private fun updateFailureCount(error: Throwable?) {
        when (delayGrowsStrategy) {
            DelayGrowsStrategy.EveryCall -> failureCount = failureCount.inc()
            // A retryable error (5xx or 429) increments the count, and anything else, including a
            // success, sets it to 1. Example: 503, 503, then a non-terminating success gives
            // counts 1, 2, 1.
            DelayGrowsStrategy.OnServerError -> failureCount =
                if (error?.let {
                    it.checkRetryable()
                    }
                    == true) {
                    failureCount.inc()
                } else {
                    1u
                }
        }
    }

    data class Config(
        val backoff: SettingPayload.Backoff,
        val timeout: PollTimeout
    ) {
        /**
         * Builds the backoff from a raw duration and a fixed timeout from milliseconds.
         */
        constructor(duration: Long, timeout: Long) : this(
            backoff = SettingPayload.Backoff(duration),
            timeout = PollTimeout.FixedPollTimeout(timeout)
        )
    }

    class PollTimeoutException(message: String) : Exception(message)

    sealed class PollTimeout {
        object NoTimeout : PollTimeout()
        class FixedPollTimeout(val timeoutMs: Long) : PollTimeout()
    }

    enum class DelayGrowsStrategy {
        EveryCall,
        OnServerError
    }

    /**
     * stopPolling is evaluated only on failures; true ends polling with that failure.
     */
    sealed class ErrorHandlingPolicy(val stopPolling: Throwable.() -> Boolean) {
        object StopImmediatelyPolicy : ErrorHandlingPolicy({ true })
        object RetryAlwaysPolicy : ErrorHandlingPolicy({ false })
        /**
         * Keeps retrying 5xx and 429 HTTP errors and stops on any other error.
         */
        object RetryServerErrorsPolicy : ErrorHandlingPolicy({
            !checkRetryable()
        })

        class CustomErrorPolicy(stopPolling: Throwable.() -> Boolean) : ErrorHandlingPolicy(
            stopPolling
        )
    }

    class PollerFactory(
        private val configProvider: (PollUsageCase) -> Config
    ) {
        fun createPoller(usageCase: PollUsageCase): SimplePoller {
            val config = configProvider.invoke(usageCase)
            // No strategy is passed, so pollers from the factory use OnServerError delay growth.
            return SimplePoller(config.backoff, config.timeout)
        }
    }

    companion object {

        // Server-side failures (5xx) and rate limiting (429) count as retryable.
        private fun Throwable.checkRetryable(): Boolean {
            // Checks both a direct HttpStatusException and a RequestError.Http wrapping a
            // response.
            return isHttpExceptionRetryable() || isWrappedHttpErrorRetryable()
        }

        private fun Throwable.isHttpExceptionRetryable(): Boolean =
            this is HttpStatusException &&
                (response.code >= 500 || response.code == 429)

        private fun Throwable.isWrappedHttpErrorRetryable(): Boolean {
            return if (this is RequestError.Http) {
                failure.response.code >= 500 || failure.response.code == 429
            } else {
                false
            }
        }
    }

    sealed interface PollUsageCase {
        object UsageCase01 : PollUsageCase
        object UsageCase02 : PollUsageCase
        object UsageCase03 : PollUsageCase
        object UsageCase04 : PollUsageCase
        object UsageCase05 : PollUsageCase
        object UsageCase06 : PollUsageCase
        object UsageCase07 : PollUsageCase
        object UsageCase08 : PollUsageCase
        object UsageCase09 : PollUsageCase
        data class DivDownloader(val timeout: Long) : PollUsageCase
        object UsageCase10 : PollUsageCase
        object UsageCase11 : PollUsageCase
        object UsageCase12 : PollUsageCase
        object UsageCase13 : PollUsageCase
        object UsageCase14 : PollUsageCase
        object UsageCase15 : PollUsageCase
        object UsageCase16 : PollUsageCase
        object UsageCase17 : PollUsageCase
        object UsageCase18 : PollUsageCase
        object UsageCase19 : PollUsageCase
        object UsageCase20 : PollUsageCase
        object UsageCase21 : PollUsageCase
        object UsageCase22 : PollUsageCase
    }
}
