/*
 * Opens the URI from the launching intent in a Custom Tab and turns what comes back into an
 * activity result. onCreate launches the tab and sets skipNextResume. A later onResume posts
 * cancelRunnable on the main handler, which finishes with RESULT_CANCELED. A new intent carrying a
 * "uri" extra removes that pending cancel, and handleIntent then finishes with RESULT_OK and the
 * URI. The companion keeps a weak reference to the posted runnable so clearPending can remove it
 * from another activity.
 */
package com.yandex.bank.feature.webview.internal.browser

import com.yandex.bank.core.analytics.AnalyticsLocator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.yandex.bank.core.analytics.AppAnalyticsReporter
import com.yandex.bank.core.utils.Logger
import com.yandex.bank.core.utils.toSafeString
import java.lang.ref.WeakReference

internal class LaunchBrowserActivity : AppCompatActivity() {
    /**
     * The same instance is posted and removed, so removeCallbacks in onPause, onNewIntent and
     * clearPending matches it.
     */
    private val cancelRunnable = Runnable { cancelAndFinish() }

    // Set when the browser was just launched, so the resume that directly follows creation does not cancel.
    private var skipNextResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation savedInstanceState is non-null, so the browser is not launched a second
        // time.
        if (savedInstanceState == null) {
            intent.data?.let {
                CustomTabsIntent.Builder().build()
                    .apply {
                        Logger.log("LaunchBrowserActivity launch uri $it")
                        try {
                            getReporter()?.reportEsiaLaunchBrowserLaunchUrl(it.toSafeString())
                            launchUrl(this@LaunchBrowserActivity, it)
                            // Set only after launchUrl returns normally, so only a successful
                            // launch suppresses the next cancel.
                            skipNextResume = true
                        } catch (e: ActivityNotFoundException) {
                            getReporter()?.reportEsiaLaunchBrowserLaunchUrlError(
                                errorType = AppAnalyticsReporter.EsiaLaunchBrowserLaunchUrlErrorErrorType.ERROR,
                                errorText = e.message
                            )
                            // No activity can open the URI, so the caller gets RESULT_CANCELED at
                            // once.
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
            } ?: run {
                getReporter()?.reportEsiaLaunchBrowserLaunchUrlError(
                    errorType = AppAnalyticsReporter.EsiaLaunchBrowserLaunchUrlErrorErrorType.NULL,
                )
                // Without a URI this finishes without calling setResult, leaving the default
                // RESULT_CANCELED.
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Stops a cancel posted by onResume from finishing the activity ahead of the result that
        // handleIntent sets.
        mainHandler.removeCallbacks(cancelRunnable)
        handleIntent(intent)
    }

    override fun onPause() {
        // A cancel that has not run yet is dropped while the activity is paused.
        pendingRunnable = null
        mainHandler.removeCallbacks(cancelRunnable)
        super.onPause()
    }

    // Finishes as cancelled unless a new intent with the result arrives before the posted runnable runs.
    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // The runnable runs on a later pass of the main looper, so onPause or onNewIntent can
        // still remove it first. The weak reference lets the static companion reach it without
        // holding this activity.
        pendingRunnable = WeakReference(cancelRunnable)
        mainHandler.post(cancelRunnable)
    }

    private fun getReporter(): AppAnalyticsReporter? {
        return AnalyticsLocator.getProvider()?.getReporter()
    }

    private fun handleIntent(intent: Intent) {
        // A missing "uri" extra is treated as a cancellation.
        val data: Uri? = intent.getParcelableExtra("uri")
        data?.let {
            getReporter()?.reportEsiaLaunchBrowserProcessIntent(
                status = AppAnalyticsReporter.EsiaLaunchBrowserProcessIntentStatus.OK,
                uri = data.toSafeString()
            )
            // The received URI becomes the data of the result intent.
            setResult(RESULT_OK, Intent().apply { this.data = it })
        } ?: run {
            getReporter()?.reportEsiaLaunchBrowserProcessIntent(
                status = AppAnalyticsReporter.EsiaLaunchBrowserProcessIntentStatus.CANCELLED
            )
            setResult(RESULT_CANCELED)
        }
        // Both branches finish, so every new intent ends this activity.
        finish()
    }

    private fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * One static handler is shared by every instance, so clearPending can remove a runnable
         * that any instance posted.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private var pendingRunnable: WeakReference<Runnable>? = null

        /**
         * Removes a cancel posted by onResume so it cannot finish the activity before the
         * forwarded URI arrives.
         */
        fun clearPending() {
            pendingRunnable?.get()?.let { mainHandler.removeCallbacks(it) }
            pendingRunnable = null
        }

        /**
         * onCreate reads the URI to open from this intent's data.
         */
        fun createIntent(context: Context, uri: Uri): Intent {
            return Intent(context, LaunchBrowserActivity::class.java).apply {
                data = uri
            }
        }
    }
}
