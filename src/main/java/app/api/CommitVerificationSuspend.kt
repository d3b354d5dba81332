package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

// Runs the request, then hands its result to the callback on the main thread
suspend fun commitVerificationSuspend(options: okhttp3.Request.Builder,
                                forceRefresh: Boolean,
                                trackProgress: Boolean,
                                priority: Byte,
                                parser: ((okhttp3.Response) -> Any?)?,
                                callback: (Any?) -> Unit
) {
    // A null parser falls back to SecretVersionDecoderSet.INSTANCE_9; the request runs in the
    // caller's context, and only the callback moves to Main.
    val result = options.execute(forceRefresh, trackProgress, priority, parser ?: SecretVersionDecoderSet.INSTANCE_9)
    withContext(Dispatchers.Main) { callback(result) }
}
