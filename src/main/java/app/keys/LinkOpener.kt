package app.keys

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.lang.ref.WeakReference

/**
 * Opens links outside the app: web pages, app pages of the store, the app's system settings and
 * Telegram chats. It starts them from the current activity, which the activity registers in
 * [ctx]; when no app can open a link, the activity's alert says so.
 */
object LinkOpener {
    /** The activity links are started from. */
    @JvmField
    var ctx: WeakReference<Context> = WeakReference(null)

    /** The alert of that activity, for links no app can open. */
    @JvmField
    var errorHandlerRef: WeakReference<AlertDialogHelper> = WeakReference(null)

    /** Opens the link in the app that handles it; a null link does nothing. */
    @JvmStatic
    fun openLink(link: String?, newTask: Boolean) {
        val context = ctx.get() ?: return
        if (link.isNullOrEmpty()) return
        openUrl(context, Uri.parse(link), newTask)
    }

    @JvmStatic
    fun open(link: String?, newTask: Boolean) = openLink(link, newTask)

    @JvmStatic
    fun openUrl(context: Context, url: String, newTask: Boolean) = openUrl(context, Uri.parse(url), newTask)

    @JvmStatic
    fun openUrl(context: Context, uri: Uri, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start(context, intent)
    }

    /** Opens the link in the given app, or in any app when the package is null. */
    @JvmStatic
    fun openUrlWithPackage(url: String?, packageName: String?) {
        val context = ctx.get() ?: return
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        start(context, intent)
    }

    /** Opens the chat with the Telegram account of that name. */
    @JvmStatic
    fun openTelegram(name: String?) {
        if (name.isNullOrEmpty()) return
        openLink("https://t.me/$name", false)
    }

    /** Opens the system settings page of this app. */
    @JvmStatic
    fun openAppSettings() {
        val context = ctx.get() ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        start(context, intent)
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            errorHandlerRef.get()?.showMessage(app.drive.common.StringResources.default_error_message)
        }
    }

    // ---- used by the cluster shortcut's taxi button ----

    /** Whether an app of that package can open the link (false without a context or a link). */
    @JvmStatic
    fun isAppAvailableForUrl(url: String?, packageName: String?): Boolean {
        val context = ctx.get() ?: return false
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }
}
