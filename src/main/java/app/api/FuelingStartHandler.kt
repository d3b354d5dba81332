/*
 * Runs the request, using SecretVersionDecoderSet.FUELING_START when transform is null. Then, on
 * the main thread, it calls action first and listener second with the result; either callback may
 * be null.
 */
package app.api

import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelingStartHandler(
    private val options: okhttp3.Request,
    private val first: Boolean,
    private val second: Boolean,
    private val mode: Byte,
    private val transform: ((Any?) -> Any?)?,
    private val action: (() -> Any?)?,
    private val listener: ((Any?) -> Any?)?
) {
    suspend fun run() {
        val freeInformerRequest: ApiResult = options.execute(first, second, mode, transform ?: SecretVersionDecoderSet.FUELING_START)

        // Hands the result to the callbacks on the main thread.
        withContext(Dispatchers.Main) {
            action?.invoke()
            listener?.invoke(freeInformerRequest)
        }
    }
}
