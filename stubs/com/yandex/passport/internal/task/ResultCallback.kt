// Stand-in for the sign-in SDK's callback of a background task's result or error, missing from this checkout.
package com.yandex.passport.internal.task

fun interface ResultCallback {
    fun onResult(value: Any?)
}
