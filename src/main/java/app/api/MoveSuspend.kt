package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

// Runs the request, then hands its result to the callback on the main thread
suspend fun moveSuspend(options: okhttp3.Request.Builder,
                  forceRefresh: Boolean,
                  trackProgress: Boolean,
                  priority: Byte,
                  parser: ((okhttp3.Response) -> Any?)?,
                  flag: Boolean,
                  callback: (Any?) -> Unit
) {
    // A null parser falls back to SecretModelDecoder.fifthType.
    val result = options.execute(forceRefresh, trackProgress, priority, parser ?: SecretModelDecoder.fifthType)
    // The request runs even when flag is false; only delivery of the result is skipped.
    withContext(Dispatchers.Main) { if (flag) callback(result) }
}
