/*
 * Wraps a request as the body of a coroutine. performRequest runs the builder's request with the
 * cache flag, retry flag, retry count and success handler. Once it returns, the result is
 * inspected on the main thread, where an unauthorized flag triggers a DriveSdkConfig logout and
 * otherwise the result's value goes to onError. Handing an instance to launch makes invoke, and
 * then run, execute.
 */
package app.api

import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import unnamed.SecretVersionDecoderSet
import kotlin.coroutines.Continuation

internal class EnterPhoneRequest(
    private val requestBuilder: okhttp3.Request.Builder,
    private val useCache: Boolean,
    private val retryOnFailure: Boolean,
    private val retryCount: Byte,
    private val onSuccess: ((Response) -> Any?)?,
    private val onError: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Falls back to SecretVersionDecoderSet.FIRST (decrypts and parses an ApiResult), so performRequest always gets a non-null
     * success handler.
     */
    private val onCoroutineSuccess: (Response) -> Any? = onSuccess ?: SecretVersionDecoderSet.FIRST

    /** The coroutine body that launch runs. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val x = performRequest(requestBuilder, useCache, retryOnFailure, retryCount, onCoroutineSuccess)
        // The check and the callback run on the main dispatcher, not on the context performRequest
        // used, so UI code can be touched from onError.
        withContext(Dispatchers.Main) {
            if(x.isUnAuthorized) {
                DriveSdkConfig.logout()
            }
            else {
                onError(x.value)
            }
        }
    }
}
