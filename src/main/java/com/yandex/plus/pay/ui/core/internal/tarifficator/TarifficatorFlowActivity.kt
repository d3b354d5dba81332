/*
 * Hosts the tarifficator payment flow and returns its result to the caller. The caller's parcelled
 * Arguments feed the view model through Koin parameters, and the view model is created in
 * onPostCreate, right after the activity dependencies are bound. The Cicerone navigator is
 * attached when bindAnalytics runs and detached in onPause. Back presses go to the view model only
 * when no fragment is on the back stack. finish waits for the view model's result before closing.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration

import component.PayUiComponent
import dependencies.ActivityDependencies
import flowtype.PayFlowType
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.TarifficatorNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import payflow.BaseResultActivity
import payment.PaymentConfiguration

import com.github.terrakok.cicerone.NavigatorHolder

import uiconfig.FlowActivityConfig
import viewmodel.TarifficatorFlowViewModel

import java.util.UUID

internal class TarifficatorFlowActivity : BaseResultActivity<
        TarifficatorFlowActivity.Arguments,
        TarifficatorPaymentResultInternal>(FlowActivityConfig, PayFlowType.TARIFFICATOR) {

    /**
     * Builds launch intents with CancelWithoutData as the default result, read back under the same
     * key the activity writes with.
     */
    class IntentBuilder(
        context: Context,
        koinId: String,
        withAnimation: Boolean,
    ) : BaseResultActivity.ResultIntentBuilder<Arguments, TarifficatorPaymentResultInternal>(
        context,
        koinId,
        TarifficatorFlowActivity::class.java,
        TarifficatorPaymentResultInternal.CancelWithoutData,
        true,
        RESULT_KEY,
        withAnimation,
    )

    @Parcelize
    data class Arguments(
        val offer: PlusPayCompositeOffers.Offer,
        val sessionId: UUID,
        val analyticsParams: PlusPayPaymentAnalyticsParams,
        val configuration: PlusPayUIPaymentConfiguration,
        val trace: List<PlusPayTraceItem>,
    ) : Parcelable

    /**
     * Must match the key given to IntentBuilder, or the caller reads nothing.
     */
    override val resultKey: String = RESULT_KEY

    override fun PayUiComponent.providePaymentConfiguration(): PaymentConfiguration =
        paymentConfiguration()

    private val service by lazy { get<NavigatorHolder>() }
    private val viewComponent by lazy { TarifficatorNavigator(this) }

    private val dependencies: ActivityDependencies by lazy { get<ActivityDependencies>() }

    /**
     * The five values are passed positionally, so their order must match what the view model's
     * Koin definition reads.
     */
    private val viewModel: TarifficatorFlowViewModel by viewModel {
        parametersOf(
            args.offer,
            args.sessionId,
            args.analyticsParams,
            args.configuration,
            args.trace,
        )
    }

    // The activity only finishes once the view model has delivered the flow result.
    override fun finish() {
        lifecycleScope.launch {
            // Suspends until the flow produces a result, so the activity stays open until then.
            val result = viewModel.awaitResult()
            // RESULT_OK is sent for every outcome, cancellations included; the kind of outcome
            // travels inside the result object.
            setActivityResult(Activity.RESULT_OK, result)
            super.finish()
        }
    }

    override fun bindAnalytics() {
        super.bindAnalytics()
        service.setNavigator(viewComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            // With no fragments stacked, for example on the first screen, the view model decides
            // what back means; otherwise one fragment is popped.
            if (supportFragmentManager.backStackEntryCount == 0) {
                viewModel.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onPause() {
        // Detaching here stops navigation commands from reaching a paused activity.
        service.removeNavigator()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        dependencies.bind(this)
        // Reading the property forces the lazy view model to be created after the dependencies are
        // bound.
        viewModel
    }

    private companion object {

        private const val RESULT_KEY = "TarifficatorFlowActivity-result"
    }
}
