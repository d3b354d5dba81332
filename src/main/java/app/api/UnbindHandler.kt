/*
 * Passes an unbind request's value to the callback, unless the state flag is set, which logs out
 * instead.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class UnbindHandler(
    private val wrapper: (app.api.UnbindCallbacks),
    private val state: (app.api.RequestState<*>)
) {
    fun invokeSuspend() {
        if(state.flag) {
            DriveSdkConfig.logout()
        } else {
            wrapper.callback(state.value)
        }
    }
}
