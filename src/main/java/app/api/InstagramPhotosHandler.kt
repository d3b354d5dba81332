/*
 * Runs one prepared request in the caller's coroutine context, then switches to Dispatchers.Main
 * so onResult receives whatever send returned.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstagramPhotosHandler(
    private val options: ApiRequest.Options,
    private val isSecured: Boolean,
    private val v: Boolean,
    private val nonce: Byte,
    private val modelDecoder: ((HttpResponse) -> Any?)?,
    val onResult: ((Any?) -> Unit)?
){
    suspend fun run() {
        // A null modelDecoder falls back to DefaultInstagramPhotosDecoder.
        val resp = options.send(isSecured, v, nonce, modelDecoder ?: DefaultInstagramPhotosDecoder)
        withContext(Dispatchers.Main) {
            onResult?.invoke(resp)
        }
    }
}
