/*
 * Runs the options builder through execute with the given flags and passes the resulting ApiCall
 * to callback on the main dispatcher.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

internal class TaxiInfoSuspend {
    suspend fun run(
        scope: CoroutineScope,
        options: okhttp3.Request.Builder,
        withSignature: Boolean,
        withDevice: Boolean,
        allowedResponse: Byte,
        parser: ((okhttp3.Response) -> Any?)?,
        callback: (ApiCall) -> Unit
    ) {
        // A null parser is replaced by TaxiInfoParser.instance, and execute is invoked before the
        // switch to Dispatchers.Main.
        val request = options.execute(withSignature, withDevice, allowedResponse, parser ?: TaxiInfoParser.instance)
        // the result is delivered on the main thread
        withContext(Dispatchers.Main) {
            callback(request)
        }
    }
}
