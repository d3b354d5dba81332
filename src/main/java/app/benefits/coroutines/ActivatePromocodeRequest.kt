package app.benefits.coroutines

import app.api.ApiResult
import app.drive.common.DriveSdkConfig
import d.i.a.b.e.r.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal class ActivatePromocodeRequest(
    private val options: c0_2.a,
    private val forceRefresh: Boolean,
    private val silent: Boolean,
    private val policy: Byte,
    private val errorHandler: ((Throwable) -> Unit)?,
    private val onResult: (ApiResult?) -> Unit
) {

    suspend fun run() {
        val result = f.a(options, forceRefresh, silent, policy, errorHandler ?: { _ -> })
        // When the flag is set, the session is logged out and onResult is never called. Otherwise
        // the callback runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            if (result.flag) {
                DriveSdkConfig.logout()
            } else {
                onResult(result.value as ApiResult?)
            }
        }
    }

}
