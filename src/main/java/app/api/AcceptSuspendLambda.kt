/*
 * Calls DriveSdkConfig.logout when state.flag is set; otherwise a null ApiResult goes to
 * Host.SecretCodec.handleError with handler.onResult, and a present one to onResult, if that is
 * set.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class AcceptSuspendLambda(private val handler: AcceptHandler, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            val result = state.value as ApiResult<*>?
            if (result == null) {
                Host.SecretCodec.handleError(callback = handler.onResult)
            } else handler.onResult?.invoke(result)
        }
    }
}
