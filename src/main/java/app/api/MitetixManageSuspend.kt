package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.ActionParsers

internal class MitetixManageSuspend {
    suspend fun run(
        scope: CoroutineScope,
        options: okhttp3.Request.Builder,
        withSignature: Boolean,
        withDevice: Boolean,
        allowedResponse: Byte,
        parser: ((okhttp3.Response) -> Any?)?,
        callback: (ApiCall) -> Unit
    ) {
        // If no parser is passed, responses go to ActionParsers.mitetixManage. The request is built
        // before switching to the main thread.
        val request = options.execute(withSignature, withDevice, allowedResponse, parser ?: ActionParsers.mitetixManage)
        // the result is delivered on the main thread
        withContext(Dispatchers.Main) {
            callback(request)
        }
    }
}
