// Stand-in for the sign-in SDK's logger (com.yandex.passport.internal.Logger), missing from this checkout:
// it writes to the Android log.
package com.yandex.passport.internal

import android.util.Log

object Logger {
    private const val TAG = "Passport"

    @JvmStatic
    fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
