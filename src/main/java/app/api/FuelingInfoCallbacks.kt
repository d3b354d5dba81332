/*
 * Prepares a call from the request and flags, parsing with FuelingInfoParser.instance unless
 * onSuccess is supplied. It then passes FuelingInfoCoroutine, built from this object and the call,
 * as the withContext block on the main dispatcher.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

class FuelingInfoCallbacks(
    val options: okhttp3.Request,
    val forceRefresh: Boolean,
    val silent: Boolean,
    val mode: Byte,
    val onSuccess: ((okhttp3.Response) -> Any)?,
    val onFailure: ((okhttp3.Response) -> Any)?
) {
    suspend fun run() {
        val requestMode = prepareCall(
            options,
            forceRefresh,
            silent,
            mode,
            onSuccess ?: FuelingInfoParser.instance
        )
        withContext(Dispatchers.Main, FuelingInfoCoroutine(this@FuelingInfoCallbacks, requestMode))
    }
}
