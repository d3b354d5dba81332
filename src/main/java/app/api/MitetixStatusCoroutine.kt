package app.api

import app.ui.util.ViewUtilsKt as ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

class MitetixStatusCoroutine(
    val options: okhttp3.Request,
    val forceRefresh: Boolean,
    val silent: Boolean,
    val mode: Byte,
    val onSuccess: ((Response) -> Any)?,
    val onFailure: ((Response) -> Any)?
) {
    /**
     * Without an onSuccess, MitetixStatusParser.instance parses the response.
     */
    suspend fun run() {
        val call = ViewUtils.prepareCall(
            options,
            forceRefresh,
            silent,
            mode,
            onSuccess ?: MitetixStatusParser.instance
        )
        // The call is prepared on the caller's dispatcher, and MitetixStatusHandler then runs on
        // the main dispatcher.
        withContext(Dispatchers.Main, MitetixStatusHandler(this@MitetixStatusCoroutine, call))
    }
}
