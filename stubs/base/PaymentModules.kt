// Stand-in for the Plus Pay UI's missing Koin modules of its payment activities: what an SDK instance's Koin
// gives the tarifficator payment activity (its payment helper, analytics, work dispatcher and view model,
// the view model paying over the instance's payment service), and the tarifficator flow activity (the flow's
// navigation, activity dependencies, logger and view model, paying over the same service).
package base

import analytics.AnalyticsTracker
import com.github.terrakok.cicerone.Cicerone
import com.yandex.plus.pay.ui.core.internal.feature.payment.composite.MainViewModel
import dependencies.ActivityDependencies
import helper.PaymentHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.PlusSdkLogger
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import provider.MainStateProvider
import qualifier.CoroutineQualifiers
import tarifficator.PlusTarifficatorService
import viewmodel.TarifficatorFlowViewModel
import viewmodel.TarifficatorPurchase

object PaymentModules {
    fun tarifficatorPayment(service: PlusTarifficatorService, logger: PlusSdkLogger): Module = module {
        single { PaymentHelper() }
        single { AnalyticsTracker(logger) }
        single<CoroutineDispatcher>(CoroutineQualifiers.dispatcher()) { Dispatchers.IO }
        // The activity passes, in order: offer, original offer, original offer details, session id,
        // analytics params, UI configuration and the main state provider.
        viewModel { params ->
            val stateProvider: MainStateProvider = params[6]
            MainViewModel(
                TarifficatorPurchase(
                    offer = params[0],
                    originalOffer = params[1],
                    sessionId = params[3],
                    analyticsParams = params[4],
                    configuration = params[5],
                    externalCallerPayload = emptyMap(),
                    trace = stateProvider.trace,
                    service = service,
                    ioDispatcher = stateProvider.dispatcher,
                ),
                stateProvider,
                get(),
            )
        }
    }

    fun tarifficatorFlow(service: PlusTarifficatorService, logger: PlusSdkLogger): Module = module {
        val cicerone = Cicerone.create()
        single { cicerone.getNavigatorHolder() }
        single { ActivityDependencies() }
        single { logger }
        // The activity passes, in order: offer, session id, analytics params, UI configuration and trace.
        viewModel { params ->
            TarifficatorFlowViewModel(
                TarifficatorPurchase(
                    offer = params[0],
                    originalOffer = params[0],
                    sessionId = params[1],
                    analyticsParams = params[2],
                    configuration = params[3],
                    externalCallerPayload = emptyMap(),
                    trace = params[4],
                    service = service,
                    ioDispatcher = Dispatchers.IO,
                ),
                cicerone.router,
            )
        }
    }
}
