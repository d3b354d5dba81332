/*
 * Polls connectivity by requesting a fixed web page on the IO dispatcher and reporting whether it
 * succeeded to a weakly held listener on the main thread. Each finished check posts checkTask to
 * the main-looper handler two seconds later, so one call to checkInternet starts a repeating loop.
 * The loop stops once the checker itself has been garbage collected, because the task and the
 * coroutine reach it only through weak references.
 */
package app.internet

import android.os.Handler
import android.os.Looper
import app.api.HttpClients
import app.api.executeSafely
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import okhttp3.Request

class InternetChecker {

    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the latest check's job; each new check overwrites it without cancelling the
     * earlier one.
     */
    var checkJob: Job? = null

    /**
     * Held weakly so the checker does not keep a listener alive; after it is collected, results
     * are dropped but polling goes on.
     */
    var listener: WeakReference<InternetCheckListener?> = WeakReference(null)

    interface InternetCheckListener {
        fun onResult(isOnline: Boolean)
    }

    /**
     * Reaches the checker through a weak reference, so the delayed post queued in the handler does
     * not keep it alive.
     */
    val checkTask = WeakReference(this).let { ref ->
        object : Runnable {
            override fun run() {
                ref.get()?.checkInternet()
            }
        }
    }

    fun checkInternet() {
        try {
            val checker = WeakReference(this)
            checkJob = GlobalScope.launch(Dispatchers.IO) {
                val isOnline = try {
                    val client = HttpClients.instance.getDefaultClient()
                    val req = okhttp3.Request.Builder()
                    req.url("https://www.ya.ru")
                    val request = req.build()
                    val response = client.newCall(request).executeSafely()
                    // The response is closed after reading; a null response or an unsuccessful one means
                    // offline.
                    response.use { it != null && it.isSuccessful }
                } catch (_: Throwable) {
                    // Any exception from building or running the request counts as offline.
                    false
                }

                withContext(Dispatchers.Main) {
                    val c = checker.get()
                    if (c != null) {
                        c.listener.get()?.onResult(isOnline)
                        // Schedules the next check
                        c.handler.postDelayed(c.checkTask, 2000)
                    }
                }
            }
        } catch (err: Throwable) {
            // Errors thrown while launching the check are reported to AppMetrica, and a failure
            // during that report is ignored.
            try {
                YandexMetrica.reportError(err.message ?: "empty message", err)
            }
            catch (_: Throwable) {}
        }
    }
}
