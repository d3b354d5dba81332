// Stand-in for the bank SDK's poller settings (missing from this checkout; SimplePoller names it
// SettingPayload, in its own package): the back-off between two polls, which doubles with each
// failure counted by the poller, starting from the base duration.
package com.yandex.bank.core.utils.poller

object SettingPayload {

    class Backoff(private val duration: Long = DEFAULT_DURATION_MS) {

        fun calculateDelay(failureCount: UInt): Long {
            val doublings = (if (failureCount == 0u) 0u else failureCount - 1u).coerceAtMost(MAX_DOUBLINGS)
            return duration shl doublings.toInt()
        }
    }

    private const val DEFAULT_DURATION_MS = 1_000L
    private const val MAX_DOUBLINGS = 5u
}
