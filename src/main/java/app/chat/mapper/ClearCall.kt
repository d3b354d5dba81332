package app.chat.mapper

import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.Dispatchers
import d.i.a.b.e.r.f
import kotlinx.coroutines.withContext
import okhttp3.Response
import unnamed.SecretVersionDecoderSet

internal suspend fun clearCall(
    request: okhttp3.Request.a,
    forceReload: Boolean,
    silent: Boolean,
    secretVersion: Byte,
    parser: ((Response) -> Any?)?
) {
    // A null parser falls back to SecretVersionDecoderSet.clearParser.
    val result = f.a(request, forceReload, silent, secretVersion,
        parser ?: SecretVersionDecoderSet.clearParser)
    withContext(Dispatchers.Main) {
        // A set flag logs out; otherwise nothing is reported back.
        if (result.flag) {
            DriveSdkConfig.logout()
        }
    }
}
