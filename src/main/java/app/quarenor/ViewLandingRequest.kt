package app.quarenor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import app.drive.common.DriveSdkConfig

import d.i.a.b.e.r.f

import unnamed.Retry

class ViewLandingRequest(
    private val request: c0_2.a,
    private val forceReload: Boolean,
    private val silent: Boolean,
    private val priority: Byte,
    private val onSuccess: ((Any) -> Unit)?
) {

    /**
     * A null onSuccess is replaced by Retry.INSTANCE_1.
     */
    suspend fun run() {
        // The request runs on the caller's dispatcher; the result is handled on the main thread.
        val cal = f.a(request, forceReload, silent, priority, onSuccess ?: Retry.INSTANCE_1)
        withContext(Dispatchers.Main) {
            // A set flag triggers logout; otherwise the result is ignored because there is no
            // error callback.
            if (cal.flag) {
                DriveSdkConfig.logout()
            }
        }
    }
}
