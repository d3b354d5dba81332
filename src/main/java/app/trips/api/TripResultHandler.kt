/*
 * Routes a Tagged trip result: a set flag logs out through DriveSdkConfig, otherwise the value
 * goes to callback.onLoaded.
 */
package app.trips.api

import app.api.Tagged
import app.drive.common.DriveSdkConfig

internal class TripResultHandler(
    private val callback: GetTripCoroutine,
    private val result: Tagged
) {
    fun handle() {
        if (result.flag) {
            DriveSdkConfig.logout()
        } else {
            callback.onLoaded(result.value)
        }
    }
}
