/*
 * Delivers a car-action request's outcome: logout through DriveSdkConfig when the state flag is
 * set, else the value goes to the callback.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class DoCarActionHandler(
    private val wrapper: (app.api.DoCarActionCallbacks),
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
