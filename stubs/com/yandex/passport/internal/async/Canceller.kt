// Stand-in for the sign-in SDK's handle that cancels a running task, missing from this checkout.
package com.yandex.passport.internal.async

fun interface Canceller {
    fun cancel()
}
