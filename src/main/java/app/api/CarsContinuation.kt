/*
 * Passes the value held in a Tagged state to a cars callback once it is started on a coroutine
 * scope. invoke builds a copy bound to that scope through create, then runs the copy at once with
 * Unit as the result.
 */
package app.api

internal class CarsContinuation(
    private val holder: CoreService.CarsCallbacks,
    private val state: Tagged,
) {
    private lateinit var scope: kotlinx.coroutines.CoroutineScope
    private var label = 0

    // Each start gets a fresh instance bound to the given scope.
    fun create(scope: kotlinx.coroutines.CoroutineScope): CarsContinuation {
        val continuation = CarsContinuation(holder, state)
        continuation.scope = scope
        return continuation
    }

    fun invoke(scope: kotlinx.coroutines.CoroutineScope) = create(scope).invokeSuspend(kotlin.Unit)

    fun invokeSuspend(result: Any?) {
        if (label != 0) error("call to 'resume' before 'invoke' with coroutine")
        throwOnFailure(result)
        // An unauthorized state skips the callback completely and logs out instead.
        if (!state.unauthorized) {
            holder.callback(state.value)
        } else {
            app.drive.common.DriveSdkConfig.logout()
        }
    }
}
