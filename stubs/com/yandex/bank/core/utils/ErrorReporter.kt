// Stand-in for the bank SDK's error reporter (missing from this checkout; reporting.ErrorReporter,
// logging.ErrorReporter and rm.ErrorReporter to its callers): a non-fatal error goes to the log with
// its details.
package com.yandex.bank.core.utils

object ErrorReporter {

    fun report(message: String, throwable: Throwable? = null, details: String? = null) {
        Logger.error(message, throwable, details)
    }
}
