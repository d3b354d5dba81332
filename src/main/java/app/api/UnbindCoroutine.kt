package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.SecretDecryptLambda

class UnbindCoroutine(
    val options: okhttp3.Request,
    val forceRefresh: Boolean,
    val silent: Boolean,
    val mode: Byte,
    val onSuccess: ((okhttp3.Response) -> Any)?,
    val onFailure: ((Any?) -> Unit)?
) {
    /**
     * Without an onSuccess, SecretDecryptLambda.FOURTH parses the response.
     */
    suspend fun run() {
        val call = prepareCall(
            options,
            forceRefresh,
            silent,
            mode,
            onSuccess ?: SecretDecryptLambda.FOURTH
        )
        // UnbindHandler runs on the main dispatcher and gets a callbacks object around onFailure
        // together with the prepared call.
        withContext(Dispatchers.Main) { UnbindHandler(UnbindCallbacks { onFailure?.invoke(it) }, call).invokeSuspend() }
    }
}
