/*
 * Hosts the checkout step of a payment flow and returns its outcome to the caller. A
 * CheckoutBuilder launches it with a parcelable Arguments bundle, whose fields become the Koin
 * parameters of a PaymentViewModel. While the activity is resumed, a Cicerone navigator that shows
 * screens in the fragment container is attached. After creation, the activity registers with a
 * ResultRegistrar and collects the view model's payment results, finishing on the first non-null
 * one.
 */
package com.yandex.plus.pay.ui.core.internal.feature.checkout.composite

import activitycomponent.ActivityComponent
import activitysetup.prepareActivity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import com.yandex.plus.pay.ui.core.internal.feature.payment.composite.TarifficatorPaymentResultInternal
import flowutils.launchAndCollectIn
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payui.R
import qualifiers.checkoutScopeQualifier
import resultactivity.ResultActivity
import results.ResultRegistrar
import screens.PaymentScreen
import t41.j0_2
import tracing.TraceTracker
import uicomponent.PayUiComponent
import viewmodels.PaymentViewModel
import java.util.UUID

internal class TarifficatorCheckoutActivity : ResultActivity<
        TarifficatorCheckoutActivity.Arguments,
        TarifficatorPaymentResultInternal,
        >(
    R.layout.activity_checkout,
    PaymentScreen.CHECKOUT,
) {

    private val checkoutViewModel by lazy {
        scope.get<j0_2>(checkoutScopeQualifier())
    }

    /**
     * Created on first use, which happens while the view model's parameters are built, so
     * arguments must already be readable by then.
     */
    private val tracer by lazy {
        TraceTracker.create(arguments.trace, checkoutViewModel)
    }

    /**
     * Uses the same string as CheckoutBuilder, so the caller reads the result under the key this
     * activity writes it with.
     */
    override val resultKey: String = resultKeyValue

    /**
     * The order in parametersOf must match the constructor order that the Koin definition of
     * PaymentViewModel expects, because Koin resolves these parameters by position and type.
     */
    private val viewModel by viewModel<PaymentViewModel>(
        parameters = {
            parametersOf(
                arguments.offer,
                arguments.sessionId,
                arguments.analyticsParams,
                arguments.configuration,
                tracer,
            )
        },
    )

    private val dialogRouter by lazy {
        AppNavigator(this, R.id.fragment_container)
    }

    private val bridge by lazy {
        scope.get<NavigatorHolder>()
    }

    private val resultRegistrar by lazy {
        scope.get<ResultRegistrar>()
    }

    /**
     * Attaches the navigator only once fragments are resumed and detaches it in onPause, so
     * commands sent while paused are held by the Cicerone holder instead of touching a stopped
     * activity.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        bridge.setNavigator(dialogRouter)
    }

    override fun onPause() {
        bridge.removeNavigator()
        super.onPause()
    }

    override fun PayUiComponent.selectComponent(): ActivityComponent = activityComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        prepareActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        resultRegistrar.register(this)
        viewModel.paymentResults().launchAndCollectIn(lifecycleScope, ::handlePaymentResultChange)
    }

    /**
     * Null emissions are ignored, so the screen stays open until a real result arrives.
     */
    private fun handlePaymentResultChange(paymentResult: TarifficatorPaymentResultInternal?) {
        // Any emitted result finishes the checkout screen with it
        if (paymentResult != null) {
            finishWithResult(RESULT_OK, paymentResult)
        }
    }

    @Parcelize
    internal data class Arguments(
        val offer: PlusPayCompositeOffers.Offer,
        val sessionId: UUID,
        val analyticsParams: PlusPayPaymentAnalyticsParams,
        val configuration: PlusPayUIPaymentConfiguration,
        val trace: List<PlusPayTraceItem>,
    ) : Parcelable

    /**
     * withAnimation is passed on as needOverrideTransition, and the shared result key ties the
     * builder to this activity.
     */
    internal class CheckoutBuilder(
        context: Context,
        koinId: String,
        withAnimation: Boolean,
    ) : ResultActivity.Builder<Arguments, TarifficatorPaymentResultInternal>(
        context = context,
        koinId = koinId,
        targetClass = TarifficatorCheckoutActivity::class.java,
        defaultResult = TarifficatorPaymentResultInternal.CancelWithoutData,
        hasAnotherScene = true,
        resultKey = resultKeyValue,
        needOverrideTransition = withAnimation,
    )

    internal companion object {
        /**
         * For example, this gives "TarifficatorCheckoutActivity-result".
         */
        private val resultKeyValue =
            "${TarifficatorCheckoutActivity::class.java.simpleName}-result"
    }
}
