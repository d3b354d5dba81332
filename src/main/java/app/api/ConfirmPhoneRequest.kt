package app.api

import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal class ConfirmPhoneRequest(
    private val requestBuilder: okhttp3.Request.Builder,
    private val useCache: Boolean,
    private val retryOnFailure: Boolean,
    private val retryCount: Byte,
    private val onSuccess: ((Any?) -> Unit)?,
    private val onError: (Any?) -> Unit
) {
    /**
     * Falls back to SecretVersionDecoderSet.defaultHandler, so performRequest always gets a
     * non-null success handler.
     */
    private val onCoroutineSuccess: (Any?) -> Unit = onSuccess?: SecretVersionDecoderSet.defaultHandler

    suspend fun run() {
        val x = performRequest(requestBuilder, useCache, retryOnFailure, retryCount, onCoroutineSuccess)
        // On the main thread, an unauthorized result logs out instead of calling onError.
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
