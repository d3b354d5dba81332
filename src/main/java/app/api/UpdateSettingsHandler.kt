/*
 * Runs the request, using SecretVersionDecoderSet.UPDATE_SETTINGS when transform is null. After
 * execute returns, it passes the result to the optional listener on the main thread.
 */
package app.api

import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSettingsHandler(
    private val options: okhttp3.Request,
    private val first: Boolean,
    private val second: Boolean,
    private val mode: Byte,
    private val transform: ((Any?) -> Any?)?,
    private val listener: ((Any?) -> Any?)?
) {
    suspend fun run() {
        val settingsRequest: ApiResult = options.execute(first, second, mode, transform ?: SecretVersionDecoderSet.UPDATE_SETTINGS)

        // Hands the result to the listener on the main thread.
        withContext(Dispatchers.Main) {
            listener?.invoke(settingsRequest)
        }
    }
}
