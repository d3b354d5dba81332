// Stand-in for the Plus Home SDK's missing bank state Attempt (imported as bankstate.Attempt): one failed try to load
// the bank state, its error and the trace id of the request.
package bankstate

data class Attempt(
    val exception: Throwable,
    val traceId: String?,
)
