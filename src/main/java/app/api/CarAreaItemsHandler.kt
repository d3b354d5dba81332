/*
 * Runs the request with the given flags and mode, using SecureListParser.INSTANCE when transform
 * is null, then passes the result to the optional listener on the main thread.
 */
package app.api

import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarAreaItemsHandler(
    private val options: okhttp3.Request,
    private val first: Boolean,
    private val second: Boolean,
    private val mode: Byte,
    private val transform: ((Any?) -> Any?)?,
    private val listener: ((Any?) -> Any?)?
) {
    suspend fun run() {
        val carAreaItemsRequest = options.execute(first, second, mode, transform ?: SecureListParser.INSTANCE)

        // Hands the result to the listener on the main thread.
        withContext(Dispatchers.Main) {
            listener?.invoke(carAreaItemsRequest)
        }
    }
}
