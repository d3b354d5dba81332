package app.chat.mapper

import app.drive.common.DriveSdkConfig
import c0.a.n0
import d.i.a.b.e.r.f
import kotlinx.coroutines.withContext
import p1.f0
import unnamed.SecretVersionDecoderSet

internal suspend fun confirmEmailCall(
    request: p1.c0_2.a,
    forceReload: Boolean,
    silent: Boolean,
    secretVersion: Byte,
    parser: ((f0) -> Any?)?,
    success: (Any?) -> Unit
) {
    // A null parser falls back to SecretVersionDecoderSet.confirmEmailParser.
    val result = f.a(request, forceReload, silent, secretVersion,
        parser ?: SecretVersionDecoderSet.confirmEmailParser)
    withContext(n0.a()) {
        // success runs only when flag is clear, so logout never delivers a value.
        if (result.flag) {
            DriveSdkConfig.logout()
        } else {
            success(result.value)
        }
    }
}
