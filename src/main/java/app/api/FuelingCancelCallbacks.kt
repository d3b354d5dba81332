/*
 * Prepares a call from the request and flags, using SecretVersionDecoderSet.INSTANCE_12 unless
 * onSuccess is supplied. It then passes FuelingCancelCoroutine, built from this object and the
 * call, as the withContext block on the main dispatcher.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

class FuelingCancelCallbacks(
    val options: okhttp3.Request,
    val forceRefresh: Boolean,
    val silent: Boolean,
    val mode: Byte,
    val onSuccess: ((okhttp3.Response) -> Any)?,
    val onFailure: (() -> Unit)?,
    val onError: ((okhttp3.Response) -> Any)?
) {
    suspend fun run() {
        val call = prepareCall(
            options,
            forceRefresh,
            silent,
            mode,
            onSuccess ?: SecretVersionDecoderSet.INSTANCE_12
        )
        withContext(Dispatchers.Main, FuelingCancelCoroutine(this@FuelingCancelCallbacks, call))
    }
}
