/*
 * Hosts a full-screen view built from the companion's homeSdk, configured only by the extras that
 * the companion's intent builders put in. onCreate reads the lazy component and finishes at once
 * when homeSdk is null. Otherwise it creates the screen, sets its view as content, styles the bars
 * and opens the screen. A MainScope coroutine finishes the activity on the first Ready event, and
 * onDestroy cancels it. Back presses go to the screen instead of default handling.
 */
package com.yandex.mobile.drive.plus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import homecomponent.HomeSdkComponent
import homeevent.HomeEvent
import homeholder.HomeSdkHolder
import homeholder.HostParams
import homeholder.SdkConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import plusconfig.PlusScreenConfig
import plushost.PlusHost
import systembars.SystemBarStyle
import systembars.SystemBarStyler

internal class PlusScreenActivity : AppCompatActivity() {

    private val plusHost = PlusHost(this)

    /**
     * Built on first access in onCreate, and null while homeSdk is null; the card provider lambda
     * reads the selectedCard extra each time it is called, so it yields null when the intent
     * carried none.
     */
    private val homeSdkComponent by lazy {
        val sdk = homeSdk
            ?: return@lazy null
        sdk.component().createHomeSdkComponent(
            HomeSdkComponent.Params(
                context = plusHost,
                sdkConfig = SdkConfig.DEFAULT,
                sdkOptions = sdk.sdkOptions,
            ),
        ) {
            selectedCardProvider { intent.getStringExtra("selectedCard") }
        }
    }

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content lay out behind the status and navigation bars, and runs before
        // super.onCreate and before any content view is set.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        val component = homeSdkComponent

        if (component == null) {
            finish()
            return
        }

        // newDeeplinkIntent stores deeplink here and newIntent stores the caller's reason; an
        // intent without the extra falls back to standalone.
        val openReason = intent.getStringExtra("openReason") ?: "standalone"
        val deeplink = intent.getStringExtra("deeplink")

        val plusScreen = component.sdkFor().create(
            applicationContext = applicationContext,
            config = PlusScreenConfig(),
            params = HostParams(this),
        )

        val plusScreenView = plusScreen.view

        setContentView(plusScreenView)

        // Opening is posted to the view's queue so it runs after setContentView has attached the
        // view; a non-null deeplink takes the openDeeplink path instead of the plain open.
        plusScreenView.post {
            if (deeplink != null) {
                plusScreen.openDeeplink(deeplink, openReason)
            } else {
                plusScreen.open(openReason)
            }
        }

        intent
            .getBooleanExtra("lightStatusBarIcons", false)
            .let { SystemBarStyle(lightStatusBarIcons = it, lightNavigationBarIcons = false) }
            .let { SystemBarStyler(window).applyStyle(it) }

        scope.launch {
            // firstOrNull suspends until a Ready event arrives; if the flow ends without one, it
            // returns null and the activity stays open.
            plusScreen.homeEvent.firstOrNull { it is HomeEvent.Ready }?.let {
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            plusScreen.handleBackPressed()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        var homeSdk: HomeSdkHolder? = null

        fun newDeeplinkIntent(
            context: Context,
            statusBarStyle: SystemBarStyle?,
            deeplink: String,
        ): Intent {
            return buildIntent(
                context,
                statusBarStyle,
                openReason = "deeplink",
                deeplink = deeplink,
                selectedCard = null,
            )
        }

        fun buildIntent(
            context: Context?,
            statusBarStyle: SystemBarStyle?,
            openReason: String?,
            deeplink: String?,
            selectedCard: String?,
        ): Intent {
            // A null style stores false for the icon flag, and null strings are stored as extras
            // that read back as null.
            return Intent(context, PlusScreenActivity::class.java)
                .putExtra("openReason", openReason)
                .putExtra("lightStatusBarIcons", statusBarStyle?.lightStatusBarIcons == true)
                .putExtra("deeplink", deeplink)
                .putExtra("selectedCard", selectedCard)
        }

        fun newIntent(
            context: Context,
            statusBarStyle: SystemBarStyle?,
            openReason: String,
            selectedCard: String?,
        ): Intent {
            return buildIntent(
                context,
                statusBarStyle,
                openReason,
                deeplink = null,
                selectedCard,
            )
        }
    }
}
