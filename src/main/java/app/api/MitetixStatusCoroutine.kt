package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

class MitetixStatusCoroutine(
    val options: okhttp3.Request,
    val forceRefresh: Boolean,
    val silent: Boolean,
    val mode: Byte,
    val onSuccess: ((okhttp3.Response) -> Any)?,
    val onFailure: ((Any?) -> Unit)?
) {
    /**
     * Without an onSuccess, MitetixStatusParser.instance parses the response.
     */
    suspend fun run() {
        val call = prepareCall(
            options,
            forceRefresh,
            silent,
            mode,
            onSuccess ?: MitetixStatusParser.instance
        )
        // The call is prepared on the caller's dispatcher, and MitetixStatusHandler then runs on
        // the main dispatcher.
        withContext(Dispatchers.Main) { MitetixStatusHandler(MitetixStatusCallbacks { onFailure?.invoke(it) }, call).invokeSuspend() }
    }
}
