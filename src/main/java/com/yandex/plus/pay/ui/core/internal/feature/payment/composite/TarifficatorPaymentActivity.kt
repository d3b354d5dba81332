/*
 * Runs a composite-offer payment flow in an activity that builds its view model from parcelled
 * Arguments and closes itself once that model reports a finished state. Koin supplies the helper,
 * tracker and dispatcher. A state provider is built from the argument trace and that dispatcher,
 * then handed to the view model together with the offer data. The helper's event listener is
 * attached in onResumeFragments and removed in onPause. After onPostCreate, view-model states are
 * collected, and a Finish state is turned into an activity result before the activity finishes.
 */
package com.yandex.plus.pay.ui.core.internal.feature.payment.composite

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import base.BasePaymentActivity
import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal
import helper.PaymentHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.parcelize.Parcelize
import listener.EventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import payment.PaymentType
import paymentconfig.PaymentConfig
import provider.MainStateProvider
import qualifier.CoroutineQualifiers
import res.PaymentIds
import res.PaymentStyles
import uiconfig.UiConfig
import java.util.UUID

internal class TarifficatorPaymentActivity :
    BasePaymentActivity<TarifficatorPaymentActivity.Arguments, TarifficatorPaymentResultInternal>(
        PaymentStyles.paymentTheme,
        PaymentType.PAYMENT
    ) {

    private val paymentHelper by inject<PaymentHelper>()

    /**
     * Lazy, so one listener instance, bound to this activity and the payment container id, is
     * reused on every resume.
     */
    private val eventListener: EventListener by lazy { EventListener(this, PaymentIds.paymentContainer) }

    private val analyticsTracker by inject<AnalyticsTracker>()

    /**
     * Despite its name this holds a CoroutineDispatcher resolved with the dispatcher qualifier,
     * and it is used only to create the state provider.
     */
    private val coroutineScope by inject<CoroutineDispatcher>(CoroutineQualifiers.dispatcher())

    /**
     * Created on first access; the view model parameter lambda below is what reads it.
     */
    private val mainStateProvider: MainStateProvider by lazy {
        MainStateProvider.create(arguments.trace, coroutineScope)
    }

    /**
     * parametersOf is positional, so this order must match what the Koin definition of
     * MainViewModel expects.
     */
    private val viewModel by viewModel<MainViewModel> {
        parametersOf(
            arguments.offer,
            arguments.originalOffer,
            arguments.originalOfferDetails,
            arguments.sessionId,
            arguments.analyticsParams,
            arguments.configuration,
            mainStateProvider
        )
    }

    /**
     * The Starter receives the same ARG_RESULT_KEY, so both sides use one result key.
     */
    override val resultKey: String = ARG_RESULT_KEY

    override fun UiConfig.mapConfig(): PaymentConfig = paymentConfig()

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Paired with removeListener in onPause, so the listener is set again on each return to
        // the foreground.
        paymentHelper.setListener(eventListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On the first screen the view model handles back, otherwise the fragment back stack is popped.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                viewModel.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onPause() {
        // The listener is detached before the base pause logic runs.
        paymentHelper.removeListener()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        analyticsTracker.bind(this)

        // The coroutine only runs while the activity is at least started and is suspended
        // otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest(::setState)
        }
    }

    private fun setState(state: TarifficatorPaymentMainState) {
        // Only Finish is acted on here; any other state leaves the activity as it is.
        if (state is TarifficatorPaymentMainState.Finish) {
            finishWithResult(state.result)
        }
    }

    private fun finishWithResult(result: TarifficatorPaymentResultInternal) {
        // Only Success gives RESULT_OK. An Error, for example, maps to RESULT_CANCELED but is
        // still delivered as the payload.
        val resultCode = when (result) {
            is TarifficatorPaymentResultInternal.Success -> Activity.RESULT_OK
            is TarifficatorPaymentResultInternal.Cancel,
            is TarifficatorPaymentResultInternal.CancelWithoutData,
            is TarifficatorPaymentResultInternal.Error -> Activity.RESULT_CANCELED
        }
        deliverResult(resultCode, result)
        finish()
    }

    /**
     * Hands this activity class, CancelWithoutData and the shared result key to the base starter.
     */
    internal class Starter(
        context: Context,
        koinId: String,
        sendResultNeeded: Boolean,
        withAnimation: Boolean
    ) : BasePaymentActivity.Starter<Arguments, TarifficatorPaymentResultInternal>(
        context,
        koinId,
        TarifficatorPaymentActivity::class.java,
        TarifficatorPaymentResultInternal.CancelWithoutData,
        sendResultNeeded,
        ARG_RESULT_KEY,
        withAnimation,
    )

    @Parcelize
    internal data class Arguments(
        val offer: PlusPayCompositeOffers.Offer,
        val originalOffer: PlusPayCompositeOffers.Offer,
        val originalOfferDetails: PlusPayCompositeOfferDetails,
        val sessionId: UUID,
        val analyticsParams: PlusPayPaymentAnalyticsParams,
        val configuration: PlusPayUIPaymentConfiguration,
        val trace: List<PlusPayTraceItem>
    ) : Parcelable

    private companion object {
        private const val ARG_RESULT_KEY = "TarifficatorPaymentActivity-result"
    }
}
