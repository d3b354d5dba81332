package app.chat.mapper

import app.api.performRequest
import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.SecretVersionDecoderSet
import kotlin.coroutines.Continuation

/** The coroutine that runs a chat reset request (see ChatResetReceiver); launch runs it. */
class ClearCall(
    private val request: okhttp3.Request.Builder,
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val secretVersion: Byte,
    private val parser: ((Response) -> Any?)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null parser falls back to SecretVersionDecoderSet.FIRST (decrypts and parses an
        // ApiResult).
        val result = performRequest(request, forceReload, silent, secretVersion,
            parser ?: SecretVersionDecoderSet.FIRST)
        withContext(Dispatchers.Main) {
            // A set flag logs out; otherwise nothing is reported back.
            if (result.flag) {
                DriveSdkConfig.logout()
            }
        }
    }
}
