// Stand-in for the sign-in SDK's error log (com.yandex.passport.common.logger.PassportLoggerErrors), missing from
// this checkout: errors go to the Android log.
package com.yandex.passport.common.logger

import android.util.Log

object PassportLoggerErrors {
    private const val TAG = "Passport"

    @JvmStatic
    fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.ERROR)

    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
