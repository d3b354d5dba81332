/*
 * Calls DriveSdkConfig.logout when state.flag is set; otherwise hands state.value, possibly null,
 * to handler.n unchecked.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class SubmitVerificationSuspendLambda(private val handler: SubmitVerificationSuspend, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            handler.n.invoke(state.value)
        }
    }
}
