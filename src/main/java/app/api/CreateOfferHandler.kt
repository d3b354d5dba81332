/*
 * Finishes an offer request: a set state flag logs out through DriveSdkConfig, otherwise the
 * state's value goes to the wrapper's callback.
 */
package app.api

import app.drive.common.DriveSdkConfig

internal class CreateOfferHandler(
    private val wrapper: (app.api.CreateOfferCallbacks),
    private val state: (app.api.RequestState<*>)
) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            wrapper.callback(state.value)
        }
    }
}
