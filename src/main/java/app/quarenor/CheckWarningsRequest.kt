package app.quarenor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.Response

import app.api.execute
import kotlin.coroutines.Continuation

import app.drive.common.DriveSdkConfig

import unnamed.SecretListDecoder

class CheckWarningsRequest(
    private val request: Request.Builder,
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val priority: Byte,
    private val onSuccess: ((Response) -> Any?)?,
    private val onError: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * A null onSuccess is replaced by SecretListDecoder.defaultDecoder.
     */
    suspend fun run() {
        // The request runs on the caller's dispatcher; the result is handled on the main thread.
        val cal = request.execute(forceReload, silent, priority, onSuccess ?: SecretListDecoder.defaultDecoder)
        withContext(Dispatchers.Main) {
            // A set flag triggers logout and skips onError; otherwise onError receives cal.value,
            // which may be null.
            if (cal.flag)
                DriveSdkConfig.logout()
            else onError(cal.value)
        }
    }
}
