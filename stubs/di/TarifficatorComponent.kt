// Stand-in for the Plus Pay UI's missing tarifficator scenario component: it makes the scenario's view model
// for one purchase (the offer, its session, analytics, UI configuration, the caller's payload and trace) over
// the payment service of the SDK instance that started it, and holds the scenario's navigation (Cicerone)
// and the holder its activity attaches to.
package di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import components.BaseComponent
import dependencies.ScenarioDependencies
import java.util.UUID
import navigation.ScenarioRouter
import kotlinx.coroutines.Dispatchers
import viewmodel.TarifficatorPurchase
import viewmodel.TarifficatorViewModel

internal class TarifficatorComponent private constructor(
    private val sessionId: UUID,
    private val offer: PlusPayCompositeOffers.Offer,
    private val analyticsParams: PlusPayPaymentAnalyticsParams,
    private val configuration: PlusPayUIPaymentConfiguration,
    private val externalCallerPayload: Map<String, String>,
    private val trace: List<PlusPayTraceItem>,
    private val dependencies: ScenarioDependencies,
) : BaseComponent {

    private val cicerone = Cicerone.create(ScenarioRouter())
    private val activityHolder = ActivityHolder()

    fun navigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    fun activityHolder(): ActivityHolder = activityHolder

    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TarifficatorViewModel(
            TarifficatorPurchase(
                offer = offer,
                originalOffer = offer,
                sessionId = sessionId,
                analyticsParams = analyticsParams,
                configuration = configuration,
                externalCallerPayload = externalCallerPayload,
                trace = trace,
                service = dependencies.tarifficatorService(),
                ioDispatcher = Dispatchers.IO,
            ),
            cicerone.router,
        ) as T
    }

    /**
     * Where the scenario's activity attaches itself. Nothing here needs it: the purchase runs in the view model
     * through the instance's payment service, no step of it opens a screen, and the navigator is given the
     * activity itself (ScenarioNavigator); so nothing is kept.
     */
    class ActivityHolder {
        fun attach(activity: Activity) {
        }
    }

    companion object {
        fun create(
            sessionId: UUID,
            offer: PlusPayCompositeOffers.Offer,
            analyticsParams: PlusPayPaymentAnalyticsParams,
            configuration: PlusPayUIPaymentConfiguration,
            externalCallerPayload: Map<String, String>,
            trace: List<PlusPayTraceItem>,
            dependencies: ScenarioDependencies,
        ): TarifficatorComponent = TarifficatorComponent(
            sessionId, offer, analyticsParams, configuration, externalCallerPayload, trace, dependencies,
        )
    }
}
