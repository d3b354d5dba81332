package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

// Runs the request, then hands its result to the callback on the main thread
suspend fun createCustomRadarSuspend(options: okhttp3.Request.Builder,
                               forceRefresh: Boolean,
                               trackProgress: Boolean,
                               priority: Byte,
                               parser: ((okhttp3.Response) -> Any?)?,
                               callback: (Any?) -> Unit
) {
    // A null parser falls back to SecretModelDecoder.fourthType; the request runs in the caller's
    // context, and only the callback moves to Main.
    val result = options.execute(forceRefresh, trackProgress, priority, parser ?: SecretModelDecoder.fourthType)
    withContext(Dispatchers.Main) { callback(result) }
}
