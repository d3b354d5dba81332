// Stand-in for the bank SDK's PIN token cache (missing from this checkout;
// pintoken.PinTokenCacheManager to StateChangedHandlerImpl): keeps the token issued after the user
// entered the PIN while the host stays in the foreground, and forgets it once the host has been in
// the background for longer than the allowed time.
package com.yandex.bank.feature.pinstorage.api

import android.os.SystemClock

class PinTokenCacheManager(
    private val backgroundTtlMillis: Long = DEFAULT_BACKGROUND_TTL_MILLIS,
    private val clock: () -> Long = SystemClock::elapsedRealtime
) {

    private var pausedAt: Long? = null

    var token: String? = null
        private set

    fun put(token: String) {
        this.token = token
    }

    fun onHostPause() {
        if (pausedAt == null) {
            pausedAt = clock()
        }
    }

    fun onHostResume() {
        val since = pausedAt ?: return
        pausedAt = null
        if (clock() - since > backgroundTtlMillis) {
            token = null
        }
    }

    companion object {
        const val DEFAULT_BACKGROUND_TTL_MILLIS = 5 * 60 * 1000L
    }
}
