// Stand-in for the bank SDK's logger (missing from this checkout; logging.Logger and
// logging.AppLogger to its callers): writes the message, the exception and any extra data to the
// Android log.
package com.yandex.bank.core.utils

import android.util.Log

object Logger {

    private const val TAG = "YandexBankSdk"

    fun error(message: String, throwable: Throwable? = null, data: Any? = null) {
        Log.e(TAG, withData(message, data), throwable)
    }

    fun e(exception: Throwable? = null, message: String) {
        Log.e(TAG, message, exception)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun w(message: String, map: Any? = null) {
        Log.w(TAG, withData(message, map))
    }

    private fun withData(message: String, data: Any?): String = if (data == null) message else "$message: $data"
}
