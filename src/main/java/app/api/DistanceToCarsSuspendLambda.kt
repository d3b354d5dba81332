/*
 * Calls DriveSdkConfig.logout when state.flag is set; otherwise passes the ApiResult's
 * DistanceMatrix and error message to handler.n, both null when the result is null.
 */
package app.api

import app.drive.common.DriveSdkConfig

import com.yandex.mobile.drive.model.entity.DistanceMatrix

class DistanceToCarsSuspendLambda(private val handler: DistanceToCarsJob, private val state: RequestState<*>) {
    fun invokeSuspend() {
        if (state.flag) {
            DriveSdkConfig.logout()
        } else {
            val result = state.value as ApiResult<DistanceMatrix>?
            handler.n.invoke(result?.value, result?.error?.message())
        }
    }
}
