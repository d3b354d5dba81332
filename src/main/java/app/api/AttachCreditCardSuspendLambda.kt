/*
 * Calls DriveSdkConfig.logout when state.flag is set; otherwise a null ApiResult is sent through
 * Host.SecretCodec.handleError with handler.n, and a present one is passed to handler.n.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class AttachCreditCardSuspendLambda(private val handler: CreditCardAttachHandler, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            val result = state.value as ApiResult<*>?
            if (result == null) {
                Host.SecretCodec.handleError(callback = handler.n)
            } else handler.n.invoke(result)
        }
    }
}
