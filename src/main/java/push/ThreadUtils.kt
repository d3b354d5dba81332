package push

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ThreadUtils {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Blocking is allowed off the main thread only (the messaging service's calls come on a worker thread). */
    fun shouldRunBlocking(): Boolean = Looper.myLooper() != Looper.getMainLooper()

    fun launchAsync(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }
}
