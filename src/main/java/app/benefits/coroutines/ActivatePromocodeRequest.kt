/*
 * Runs a prepared HTTP request as a coroutine body and delivers its outcome on the main
 * dispatcher. The request executes first in the caller's context. Then, on Main, it either calls
 * DriveSdkConfig.logout or passes the value, cast to ApiResult, to onResult.
 */
package app.benefits.coroutines

import app.api.ApiResult
import app.drive.common.DriveSdkConfig
import app.api.execute
import d.i.a.b.e.r.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.Continuation

internal class ActivatePromocodeRequest(
    private val options: Request.Builder,
    private val forceRefresh: Boolean,
    private val silent: Boolean,
    private val policy: Byte,
    private val errorHandler: ((Response) -> Any?)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val onResult: (ApiResult<*>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body that launch runs. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null errorHandler is replaced by a no-op lambda, so execute always receives a handler.
        val result = options.execute(forceRefresh, silent, policy, errorHandler ?: { _ -> })
        withContext(Dispatchers.Main) {
            // When the flag is set, onResult is never called, so the caller gets no result at all.
            if (result.flag) {
                DriveSdkConfig.logout()
            } else {
                onResult(result.value as ApiResult<*>?)
            }
        }
    }

}
