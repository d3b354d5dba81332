package app.quarenor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import app.drive.common.DriveSdkConfig

import d.i.a.b.e.r.f

import unnamed.SecretListDecoder

class ReadChatLandingsRequest(
    private val request: c0_2.a,
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val priority: Byte,
    private val onSuccess: ((Any) -> Unit)?,
    private val onError: (Any?) -> Unit
) {

    /**
     * A null onSuccess is replaced by SecretListDecoder.INSTANCE_2.
     */
    suspend fun run() {
        // The request runs on the caller's dispatcher; the result is handled on the main thread.
        val cal = f.a(request, forceReload, silent, priority, onSuccess ?: SecretListDecoder.INSTANCE_2)
        withContext(Dispatchers.Main) {
            // A set flag triggers logout and skips onError; otherwise onError receives cal.value,
            // which may be null.
            if (cal.flag)
                DriveSdkConfig.logout()
            else onError(cal.value)
        }
    }
}
