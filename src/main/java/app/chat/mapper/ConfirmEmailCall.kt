/*
 * Runs one e-mail confirmation request through performRequest, then switches to the main thread to
 * act on the result: a set flag calls DriveSdkConfig.logout(), and anything else passes the parsed
 * value to the success callback. invoke only forwards to run, so the object can be used wherever a
 * suspend (CoroutineScope) -> Unit block is expected.
 */
package app.chat.mapper

import app.api.performRequest
import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.SecretVersionDecoderSet
import kotlin.coroutines.Continuation

/** The coroutine that runs an e-mail confirmation request (see EmailScreen's ClickAction). */
class ConfirmEmailCall(
    private val request: okhttp3.Request.Builder,
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val secretVersion: Byte,
    private val parser: ((Response) -> Any?)?,
    private val success: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null parser falls back to SecretVersionDecoderSet.FIRST.
        val result = performRequest(request, forceReload, silent, secretVersion,
            parser ?: SecretVersionDecoderSet.FIRST)
        // Both logout and success run on Dispatchers.Main, so success may touch UI state.
        withContext(Dispatchers.Main) {
            if (result.flag) {
                DriveSdkConfig.logout()
            } else {
                // result.value is passed on unchecked, so success must accept whatever type the
                // chosen parser returns.
                success(result.value)
            }
        }
    }
}
