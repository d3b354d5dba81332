// Stand-in for the sign-in SDK's log levels (com.yandex.passport.common.logger.LogLevel), missing from this
// checkout: the levels its screens log at, each with the Android log priority it is written with.
package com.yandex.passport.common.logger

import android.util.Log

enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR)
}
