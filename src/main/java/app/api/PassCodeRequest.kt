/*
 * A suspend lambda, run as a coroutine body, that calls execute on an OkHttp request builder with
 * the refresh, silent and mode options. It then switches to the main dispatcher, where
 * PassCodeHandler either logs out or passes the value to onFailure.
 */
package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class PassCodeRequest(
    private val source: (okhttp3.Request.Builder),
    private val forceRefresh: (Boolean),
    private val silent: (Boolean),
    private val mode: (Byte),
    private val onSuccess: ((Any?) -> Unit)?,
    val onFailure: ((Any?) -> Unit),
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine's body (PassportKeyLoader). */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // A null onSuccess is replaced by a no-op, so execute always receives a callback.
        val state: RequestState<*> = source.execute(forceRefresh, silent, mode, onSuccess ?: {})

        // the result is handed over on the main thread
        withContext(Dispatchers.Main) {
            PassCodeHandler(this@PassCodeRequest, state).invokeSuspend()
        }
    }
}
