package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

// Runs the request, then hands its result to the callback on the main thread
suspend fun stationsSuspend(options: okhttp3.Request.Builder,
                      forceRefresh: Boolean,
                      trackProgress: Boolean,
                      priority: Byte,
                      parser: ((okhttp3.Response) -> Any?)?,
                      callback: (Any?) -> Unit
) {
    // A null parser falls back to FuelingMapParser.instance; only the callback is switched to
    // Main.
    val result = options.execute(forceRefresh, trackProgress, priority, parser ?: FuelingMapParser.instance)
    withContext(Dispatchers.Main) { callback(result) }
}
