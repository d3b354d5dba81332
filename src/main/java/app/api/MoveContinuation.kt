/*
 * Turns a finished request into the start of a move. invoke builds a copy bound to a scope through
 * create and runs invokeSuspend on it. invokeSuspend logs out on an unauthorized state. Otherwise
 * it starts the move through CoreService with the holder's success and failure callbacks.
 */
package app.api

internal class MoveContinuation(
    private val holder: BottomPanelView.MoveCallbacks,
    private val state: Tagged,
) {
    private lateinit var scope: kotlinx.coroutines.CoroutineScope
    private var label = 0

    // Each start gets a fresh instance bound to the given scope.
    fun create(scope: kotlinx.coroutines.CoroutineScope): MoveContinuation {
        val continuation = MoveContinuation(holder, state)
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
                app.api.CoreService.instance.move(holder.success, holder.failure)
            else
                holder.failure(response)
        } else {
            app.drive.common.DriveSdkConfig.logout()
        }
    }
}
