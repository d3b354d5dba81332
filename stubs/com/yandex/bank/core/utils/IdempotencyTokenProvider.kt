// Stand-in for the bank SDK's idempotency token source (missing from this checkout;
// idempotency.IdempotencyTokenProvider to FullscreenNotificationsInteractor): hands out the token
// that makes a repeated request count once.
package com.yandex.bank.core.utils

import java.util.UUID

open class IdempotencyTokenProvider {

    private var token: String = UUID.randomUUID().toString()

    /** The token of the request being made; it stays the same for retries of that request. */
    fun get(): String = token

    /** Starts a new request: later calls of [get] return a fresh token. */
    fun reset() {
        token = UUID.randomUUID().toString()
    }
}
