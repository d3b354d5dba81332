package Sr

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Results of the permission requests the Flutter side made: the first grant result, or cancelled (null). */
object PermissionEvents {

    class Result(val requestCode: Int, val grantResult: Int?, val cancelled: Boolean)

    private val mutableResults = MutableSharedFlow<Result>(replay = 16)
    val results: SharedFlow<Result> = mutableResults

    fun onPermissionResult(requestCode: Int, grantResult: Int?) {
        mutableResults.tryEmit(Result(requestCode, grantResult, false))
    }

    fun onPermissionCancelled(requestCode: Int) {
        mutableResults.tryEmit(Result(requestCode, null, true))
    }

    /** Drops the results kept for collectors that come later (the activity is gone). */
    fun clear() {
        mutableResults.resetReplayCache()
    }
}
