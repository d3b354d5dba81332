// Stand-in for the sign-in SDK's mapping of failures to screen error codes, missing from this checkout.
package com.yandex.passport.internal.ui

import java.io.IOException

class ErrorMapper {
    fun map(throwable: Throwable): EventError = when (throwable) {
        is IOException -> EventError("network error", throwable)
        else -> EventError("unknown error", throwable)
    }
}
