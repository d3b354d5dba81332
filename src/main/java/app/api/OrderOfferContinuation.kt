/*
 * Chains an order offer result into a fetch of the current session. invoke builds a copy bound to
 * a scope through create and runs invokeSuspend on it. invokeSuspend logs out on an unauthorized
 * state. Otherwise it fetches the session and hands the holder's callback to that fetch.
 */
package app.api

internal class OrderOfferContinuation(
    private val holder: BottomPanelView.OrderOfferCallbacks,
    private val state: Tagged,
) {
    private lateinit var scope: kotlinx.coroutines.CoroutineScope
    private var label = 0

    // Each start gets a fresh instance bound to the given scope.
    fun create(scope: kotlinx.coroutines.CoroutineScope): OrderOfferContinuation {
        val continuation = OrderOfferContinuation(holder, state)
        continuation.scope = scope
        return continuation
    }

    fun invoke(scope: kotlinx.coroutines.CoroutineScope) = create(scope).invokeSuspend(kotlin.Unit)

    fun invokeSuspend(result: Any?) {
        if (label != 0) error("call to 'resume' before 'invoke' with coroutine")
        throwOnFailure(result)
        if (!state.unauthorized) {
            val response = state.value as app.api.ApiResult<Any?>?
            if (response != null && response.success == true)
                app.api.CoreService.instance.fetchCurrentSession(callback = holder.callback)
            else
                holder.callback(response)
        } else {
            app.drive.common.DriveSdkConfig.logout()
        }
    }
}
