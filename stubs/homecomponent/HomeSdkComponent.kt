// Stand-in for the Plus Home SDK's missing home component and its Plus screen. The real home is a
// web page of the maker's; this plain stand-in shows, natively, what the billing backend knows of
// the user's Plus subscription (active subscriptions, or none) and reports Ready when the user
// leaves it.
package homecomponent

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.plus.home.common.network.NetworkResponse
import com.yandex.plus.pay.internal.network.ExternalMediaBillingApi
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn
import homeevent.HomeEvent
import homeholder.HostParams
import homeholder.SdkConfig
import homeholder.SdkOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import plusconfig.PlusScreenConfig
import plushost.PlusHost

class HomeSdkComponent internal constructor(
    private val params: Params,
    private val selectedCardProvider: () -> String?,
    private val billingApi: ExternalMediaBillingApi,
) {
    class Params(
        val context: PlusHost,
        val sdkConfig: SdkConfig,
        val sdkOptions: SdkOptions,
    )

    class Builder {
        internal var selectedCardProvider: () -> String? = { null }

        fun selectedCardProvider(provider: () -> String?) {
            selectedCardProvider = provider
        }
    }

    object Factory {
        fun createHomeSdkComponent(params: Params, configure: Builder.() -> Unit): HomeSdkComponent {
            val builder = Builder().apply(configure)
            return HomeSdkComponent(params, builder.selectedCardProvider, MediaBillingServerStandIn)
        }
    }

    fun sdkFor(): PlusScreenFactory = PlusScreenFactory()

    inner class PlusScreenFactory {
        fun create(applicationContext: Context, config: PlusScreenConfig, params: HostParams): PlusScreen =
            PlusScreen(params.activity, config)
    }

    inner class PlusScreen internal constructor(context: Context, private val config: PlusScreenConfig) {
        private val events = MutableSharedFlow<HomeEvent>(replay = 1, extraBufferCapacity = 4)
        private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 20f }
        private val status = TextView(context).apply { gravity = Gravity.CENTER }
        private val card = TextView(context).apply { gravity = Gravity.CENTER }

        val view: View = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(title)
            addView(status)
            addView(card)
        }

        val homeEvent: Flow<HomeEvent> = events

        fun open(openReason: String) {
            show(openReason, null)
        }

        fun openDeeplink(deeplink: String, openReason: String) {
            show(openReason, deeplink)
        }

        fun handleBackPressed() {
            events.tryEmit(HomeEvent.Ready)
        }

        private fun show(openReason: String, deeplink: String?) {
            title.text = if (deeplink == null) "Plus" else "Plus: $deeplink"
            val info = runBlocking { billingApi.getExtendedUserInfo(params.sdkOptions.uid) }
            status.text = when (info) {
                is NetworkResponse.Success -> {
                    val offers = info.body.subscriptions.map { it.offerId }
                    if (offers.isEmpty()) "No Plus subscription" else "Subscribed: " + offers.joinToString()
                }
                is NetworkResponse.Failure -> "Plus state unavailable"
            }
            card.text = selectedCardProvider()?.let { "Card: $it" } ?: ""
            events.tryEmit(HomeEvent.Opened(openReason, deeplink))
        }
    }
}
