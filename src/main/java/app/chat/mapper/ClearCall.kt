package app.chat.mapper

import app.drive.common.DriveSdkConfig
import c0.a.n0
import d.i.a.b.e.r.f
import kotlinx.coroutines.withContext
import p1.f0
import unnamed.SecretVersionDecoderSet

internal suspend fun clearCall(
    request: p1.c0_2.a,
    forceReload: Boolean,
    silent: Boolean,
    secretVersion: Byte,
    parser: ((f0) -> Any?)?
) {
    // A null parser falls back to SecretVersionDecoderSet.clearParser.
    val result = f.a(request, forceReload, silent, secretVersion,
        parser ?: SecretVersionDecoderSet.clearParser)
    withContext(n0.a()) {
        // A set flag logs out; otherwise nothing is reported back.
        if (result.flag) {
            DriveSdkConfig.logout()
        }
    }
}
