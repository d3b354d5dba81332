/*
 * Shows a rental document as HTML in a WebView. An HTML template from the app assets is filled
 * with the session's user name, car model and number, acceptance time and insurance flag. The
 * template is read and filled on an IO coroutine, and the result is loaded into the view on the
 * main thread. Cancelling the scope on destroy stops any pending load, and a done button pops the
 * screen.
 */
package app.screens.doc

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import app.ScreenActivity
import app.drive.common.AppPrefs
import app.internet.UserPreferences
import app.main.WebViewConfigurator
import app.ui.util.tap
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.model.entity.Session
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocScreen(
        activity: ScreenActivity,
        skipAgreement: Boolean,
        session: Session
) : BaseScreen(activity) {

    private val scope = MainScope()

    private val view = LayoutInflater.from(activity.applicationContext).inflate(
            R.layout.activity_webscreen,
            activity.container,
            false
    )

    private val webView: WebView = view.findViewById<WebView>(R.id.webview)!!
    private val doneView: View = view.findViewById<View>(R.id.done)!!

    init {
        WebViewConfigurator().setupWebView(webView)

        doneView.tap {
            this@DocScreen.activity?.popScreen(true)
        }

        // Commercial cars use the fuel act template, and a session with no car counts as not
        // commercial.
        val isCommercial = session.car?.isCommercial == true
        if (session.isReservation) {
            UserPreferences.instance.setHasInsurance(false)
        }
        // Defaults to true when the key has never been stored.
        val hasInsurance = AppPrefs.prefs.getBoolean("hasInsurance", true)!!

        val signTemplate = SignTemplate(
                session.user?.details?.firstName,
                session.user?.details?.lastName,
                session.car?.model?.name,
                session.car?.number,
                session.sessionAcceptanceFinish?.let {
                    Calendar.getInstance().apply {
                        // The finish time is multiplied by 1000 because the calendar takes
                        // milliseconds, so a value of 5 sets 5000 ms.
                        timeInMillis = it * 1000L
                    }
                },

                hasInsurance
        ) { path -> view.context.assets.open(path) }

        scope.launch(Dispatchers.IO) {
            val s = if (isCommercial) {
                signTemplate.fillSignTemplate(signTemplate.loadAsset("act_fuel.html"))
            } else {
                val actSign = signTemplate.run {
                    val actTpl = loadAsset("act.html")
                    fillSignTemplate(if (skipAgreement) {
                        actTpl
                    } else {
                        // Without skipAgreement the agreement page is prepended, so it appears
                        // above the act in one filled document.
                        loadAsset("agree.html") + actTpl
                    })
                }
                actSign
            }

            withContext(Dispatchers.Main) {
                // The HTML is URI-encoded because loadData without base64 treats its data as
                // percent-encoded.
                webView.loadData(
                        Uri.encode(s),
                        "text/html; charset=UTF-8",
                        null
                )
            }
        }
    }

    override fun getView(): View {
        return view
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
