package app.trips.api

import app.api.RequestState
import app.drive.common.DriveSdkConfig
import kotlinx.coroutines.CoroutineScope

internal class FinesResultLambda(
    private val callbackHolder: GetFinesCoroutine,
    private val result: RequestState<*>
) {

	/**
	 * Если у результата выставлен флаг, выполняет выход из аккаунта,
	 * иначе передает значение результата в колбэк
	 */
	val getFinesCoroutine: suspend CoroutineScope.() -> Unit = {
		if (result.flag) {
			// When the flag is set, the callback is never invoked.
			DriveSdkConfig.logout()
		} else {
			callbackHolder.callback.invoke(result.value)
		}
	}
}
