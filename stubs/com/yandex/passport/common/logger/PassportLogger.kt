// Stand-in for the sign-in SDK's logger (com.yandex.passport.common.logger.PassportLogger), missing from this
// checkout: it writes to the Android log when the SDK's tag is loggable, like the older SDK copy's Logger.
package com.yandex.passport.common.logger

import android.util.Log

object PassportLogger {
    private const val TAG = "Passport"

    @JvmStatic
    fun isEnabled(): Boolean = Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    @JvmOverloads
    fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable? = null) {
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(level.priority, tag ?: TAG, text)
    }
}
