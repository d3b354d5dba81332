package app.api

import app.drive.common.DriveSdkConfig

class AcceptSuspendLambda(private val handler: AcceptHandler, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            val result = state.value as ApiResult<*>?
            if (result?.success == true) {
                Host.SecretCodec.handleError(callback = handler.n)
            } else handler.n.invoke(result)
        }
    }
}
