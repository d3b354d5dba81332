/*
 * Calls DriveSdkConfig.logout when state.flag is set; otherwise hands state.value to handler.n
 * unchecked.
 */
package app.api

import app.drive.common.DriveSdkConfig

class CommitVerificationSuspendLambda(private val handler: CommitVerificationSuspend, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            handler.n.invoke(state.value)
        }
    }
}
