// Stand-in for the sign-in SDK's error codes of the "authorize a sign-in track" screen, missing from this
// checkout.
package com.yandex.passport.internal.ui.authwithtrack

import com.yandex.passport.internal.ui.EventError
import java.io.IOException

class SendAuthToTrackErrors {
    fun toEventError(throwable: Throwable): EventError = when (throwable) {
        is IOException -> EventError("network error", throwable)
        else -> EventError("unknown error", throwable)
    }
}
