// Stand-in for the sign-in SDK's mapping of sign-in failures to screen error codes, missing from this checkout.
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.ui.EventError
import java.io.IOException

class DomikErrors {
    fun toEventError(throwable: Throwable): EventError = when (throwable) {
        is IOException -> EventError("network error", throwable)
        else -> EventError("unknown error", throwable)
    }

    fun createErrorMessage(throwable: Throwable): EventError = toEventError(throwable)

    /** The network failure any step shows as it is (the user may try again). */
    fun isCommonError(errorCode: String): Boolean = errorCode == "network error"

    /** A failure the flow can't go on from. */
    fun isFatalError(errorCode: String): Boolean = errorCode == "unknown error"
}
