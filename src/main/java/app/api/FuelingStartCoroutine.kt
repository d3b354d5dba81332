/*
 * Dispatches a fueling-start request state to logout, onSuccess, or onError with the error
 * entity's message, checked in that order.
 */
package app.api

import app.drive.common.DriveSdkConfig
import com.yandex.mobile.drive.model.entity.Error

fun fuelingStart(it: RequestState<ApiResult, Error>, onSuccess: () -> Unit, onError: (String?) -> Unit) = when {
    it.haveToLogout -> DriveSdkConfig.logout()
    it.data?.success == true -> onSuccess()
    else -> onError(it.data?.entity?.message())
}
