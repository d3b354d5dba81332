// Stand-in for the Plus Home SDK's missing home component and its Plus screen. The real home is a
// web page of the maker's; this plain stand-in shows, natively, what the billing backend knows of
// the user's Plus subscription (active subscriptions, or none), a button for each offer the backend
// has, and reports Ready when the user leaves it. A tap on an offer starts its purchase in the
// tarifficator's scenario (TarifficatorScenarioActivity), for the SDK instance that pays through
// PlusTarifficatorServiceImpl (registered as its scenario component and as the Koin of its payment
// and flow activities); when the scenario hands back how the payment ended, the screen shows that and
// the subscription state again.
package homecomponent

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.yandex.plus.home.common.network.NetworkResponse
import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.feature.payment.PlusTarifficatorServiceImpl
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorScenarioActivity
import base.PaymentKoin
import base.PaymentModules
import components.ComponentRegistry
import dependencies.PayInstanceComponent
import homeevent.HomeEvent
import homeholder.HostParams
import homeholder.SdkConfig
import homeholder.SdkOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID
import kotlinx.coroutines.runBlocking
import logging.PlusSdkLogger
import org.koin.dsl.koinApplication
import plusconfig.PlusScreenConfig
import plushost.PlusHost
import sdk.SdkComponent
import tracing.PlusTrace

class HomeSdkComponent internal constructor(
    private val params: Params,
    private val selectedCardProvider: () -> String?,
    private val billing: MediaBillingServerStandIn,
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
            PlusScreen(params.activity)
    }

    /** The pay SDK instance the purchases run in, registered under its id for the scenario and payment activities it starts. */
    private val payInstanceId = "plus-home-" + params.sdkOptions.uid

    inner class PlusScreen internal constructor(
        private val activity: ComponentActivity,
    ) {
        private val events = MutableSharedFlow<HomeEvent>(replay = 1, extraBufferCapacity = 4)
        private val title = TextView(activity).apply { gravity = Gravity.CENTER; textSize = 20f }
        private val status = TextView(activity).apply { gravity = Gravity.CENTER }
        private val card = TextView(activity).apply { gravity = Gravity.CENTER }
        private val offers = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        private val purchase = TextView(activity).apply { gravity = Gravity.CENTER }
        private val purchaseIntents = TarifficatorScenarioActivity.IntentBuilder(activity, payInstanceId, true)
        private val purchases = activity.activityResultRegistry.register(
            "plus_home_purchase",
            activity,
            ActivityResultContracts.StartActivityForResult(),
            ::onPurchaseEnded,
        )
        private var openReason = ""

        val view: View = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(title)
            addView(status)
            addView(card)
            addView(offers)
            addView(purchase)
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
            this.openReason = openReason
            title.text = if (deeplink == null) "Plus" else "Plus: $deeplink"
            showSubscriptions()
            card.text = selectedCardProvider()?.let { "Card: $it" } ?: ""
            offers.removeAllViews()
            billing.compositeOffers().forEach { offer ->
                offers.addView(Button(activity).apply {
                    text = offer.assets?.buttonText ?: offer.tariffOffer?.text ?: offer.optionOffers.joinToString { it.text }
                    setOnClickListener { buy(offer) }
                })
            }
            events.tryEmit(HomeEvent.Opened(openReason, deeplink))
        }

        private fun showSubscriptions() {
            val info = runBlocking { billing.getExtendedUserInfo(params.sdkOptions.uid) }
            status.text = when (info) {
                is NetworkResponse.Success -> {
                    val offers = info.body.subscriptions.map { it.offerId }
                    if (offers.isEmpty()) "No Plus subscription" else "Subscribed: " + offers.joinToString()
                }
                is NetworkResponse.Failure -> "Plus state unavailable"
            }
        }

        private fun buy(offer: PlusPayCompositeOffers.Offer) {
            val logger = PlusSdkLogger()
            val service = PlusTarifficatorServiceImpl(SdkComponent(billing, params.sdkOptions.uid), logger, ::PlusTrace)
            ComponentRegistry.register(payInstanceId, PayInstanceComponent(service))
            PaymentKoin.register(payInstanceId, koinApplication {
                modules(PaymentModules.tarifficatorPayment(service, logger), PaymentModules.tarifficatorFlow(service, logger))
            }.koin)
            val arguments = TarifficatorScenarioActivity.Arguments(
                offer = offer,
                sessionId = UUID.randomUUID(),
                analyticsParams = PlusPayPaymentAnalyticsParams(openReason, PlusPayAnalyticsParams.Builder().build()),
                configuration = PlusPayUIPaymentConfiguration.Builder()
                    .apply { paymentMethodId = selectedCardProvider() }
                    .build(),
                externalCallerPayload = mapOf(),
                trace = listOf(),
            )
            purchase.text = ""
            purchases.launch(purchaseIntents.build(arguments))
        }

        private fun onPurchaseEnded(result: ActivityResult) {
            val ended = result.data?.let {
                IntentCompat.getParcelableExtra(it, purchaseIntents.resultKey, TarifficatorPaymentResultInternal::class.java)
            }
            purchase.text = when (ended) {
                is TarifficatorPaymentResultInternal.Success -> "Purchase paid"
                is TarifficatorPaymentResultInternal.Error -> "Purchase not paid"
                else -> "Purchase cancelled"
            }
            showSubscriptions()
        }
    }
}
