/*
 * Runs options.execute with the given flags and parser and delivers the returned ApiCall to
 * callback on Dispatchers.Main.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.RadarParsers

internal class StopRadarSuspend {
    suspend fun run(
        scope: CoroutineScope,
        options: okhttp3.Request.Builder,
        withSignature: Boolean,
        withDevice: Boolean,
        allowedResponse: Byte,
        parser: ((okhttp3.Response) -> Any?)?,
        callback: (ApiCall) -> Unit
    ) {
        // Without a caller-supplied parser, RadarParsers.resultDecoder reads the response; execute
        // is invoked before the dispatcher switch, so only callback sits in the main block.
        val request = options.execute(withSignature, withDevice, allowedResponse, parser ?: RadarParsers.resultDecoder)
        // the result is delivered on the main thread
        withContext(Dispatchers.Main) {
            callback(request)
        }
    }
}
