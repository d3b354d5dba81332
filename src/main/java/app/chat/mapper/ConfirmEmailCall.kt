package app.chat.mapper

import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.Dispatchers
import d.i.a.b.e.r.f
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.SecretVersionDecoderSet

internal suspend fun confirmEmailCall(
    request: okhttp3.Request.a,
    forceReload: Boolean,
    silent: Boolean,
    secretVersion: Byte,
    parser: ((Response) -> Any?)?,
    success: (Any?) -> Unit
) {
    // A null parser falls back to SecretVersionDecoderSet.confirmEmailParser.
    val result = f.a(request, forceReload, silent, secretVersion,
        parser ?: SecretVersionDecoderSet.confirmEmailParser)
    withContext(Dispatchers.Main) {
        // success runs only when flag is clear, so logout never delivers a value.
        if (result.flag) {
            DriveSdkConfig.logout()
        } else {
            success(result.value)
        }
    }
}
