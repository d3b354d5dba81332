// Stand-in for the sign-in SDK's error codes of the "authorize a sign-in track" screen, missing from this
// checkout: the older SDK copy's table of the same screen (TrackErrorMapper: its codes and their messages).
package com.yandex.passport.internal.ui.authwithtrack

import com.yandex.passport.internal.ui.EventError
import com.yandex.strannik.internal.ui.authwithtrack.TrackErrorMapper

class SendAuthToTrackErrors {
    private val mapper = TrackErrorMapper()

    fun toEventError(throwable: Throwable): EventError {
        val error = mapper.map(throwable)
        return EventError(error.errorCode, throwable)
    }

    /** The string resource of the message for the error code. */
    fun errorMessage(errorCode: String): Int = mapper.getMessageId(errorCode)
}
