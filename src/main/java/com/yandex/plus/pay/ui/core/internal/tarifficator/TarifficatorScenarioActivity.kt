/*
 * Runs the tarifficator payment scenario as an activity. It builds a dependency component from its
 * parcelable arguments and the parent component, and takes the view model, navigator holder and
 * activity holder from that component. The navigator is attached from onResumeFragments until
 * onPause. Back presses go either to the fragment back stack or to the view model. If the activity
 * finishes before a result exists, it first gets and delivers a cancel result from the view model.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.yandex.plus.core.paytrace.PlusPayTraceItem
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration
import components.BaseComponent
import components.ComponentOwner
import components.componentDelegate
import components.parentComponent
import config.ScenarioConfigProvider
import dependencies.ScenarioDependencies
import di.TarifficatorComponent
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import model.ScenarioConfig
import navigation.ScenarioNavigator
import scenario.ScenarioActivity
import scenario.ScenarioType
import style.ScenarioStyle
import viewmodel.TarifficatorViewModel

internal class TarifficatorScenarioActivity :
    ScenarioActivity<TarifficatorScenarioActivity.Arguments, TarifficatorPaymentResultInternal>(
        ScenarioStyle.DEFAULT,
        ScenarioType.TARIFFICATOR
    ), ComponentOwner {

    /**
     * Returned by resultKey; IntentBuilder passes the same string literal separately, so change
     * both together.
     */
    private val resultTag = "TarifficatorScenarioActivity-result"

    /**
     * Each Arguments field is passed to create in declaration order except sessionId, which comes
     * first, followed by the dependencies from the parent component.
     */
    private val component by componentDelegate(this) {
        TarifficatorComponent.create(
            scenarioArguments().sessionId,
            scenarioArguments().offer,
            scenarioArguments().analyticsParams,
            scenarioArguments().configuration,
            scenarioArguments().externalCallerPayload,
            scenarioArguments().trace,
            ScenarioDependencies.from(parentComponent(this))
        )
    }

    private val navigator by lazy {
        ScenarioNavigator(this)
    }

    /**
     * The factory comes from the component, so any first read of viewModel also builds the
     * component.
     */
    private val viewModel: TarifficatorViewModel by viewModels { component.viewModelFactory() }

    override fun finish() {
        if (isResultReady()) {
            super.finish()
        } else {
            // Scenario is still active: take the cancel result from the view model before closing
            lifecycleScope.launch {
                val negativeResult = viewModel.awaitCancelResult()
                // The cancel outcome travels in the result payload, so the result code is still
                // RESULT_OK.
                deliverResult(RESULT_OK, negativeResult)
                // Called only after deliverResult so the result is set before the activity closes.
                super.finish()
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        component.navigatorHolder().setNavigator(navigator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once a result exists, holder attachment, back handling and onScreenCreated are all
        // skipped.
        if (isResultReady()) return

        component.activityHolder().attach(this)

        onBackPressedDispatcher.addCallback(this) {
            // With no fragment entries left, back goes to the view model; otherwise only the top
            // fragment entry is popped.
            if (supportFragmentManager.backStackEntryCount == 0) {
                viewModel.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }

        viewModel.onScreenCreated()
    }

    override fun onPause() {
        // Pairs with setNavigator in onResumeFragments.
        component.navigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun provideComponent(): BaseComponent {
        return component
    }

    override fun resultKey(): String {
        return resultTag
    }

    override fun ScenarioConfigProvider.selectConfig(): ScenarioConfig {
        return tarifficatorConfig()
    }

    @Parcelize
    data class Arguments(
        val offer: PlusPayCompositeOffers.Offer,
        val sessionId: UUID,
        val analyticsParams: PlusPayPaymentAnalyticsParams,
        val configuration: PlusPayUIPaymentConfiguration,
        val externalCallerPayload: Map<String, String>,
        val trace: List<PlusPayTraceItem>
    ) : Parcelable

    companion object

    /**
     * Supplies CancelWithoutData as the default result and the same result key as resultTag.
     */
    class IntentBuilder(
        context: Context,
        instanceId: String,
        withAnimation: Boolean
    ) : ScenarioActivity.BaseIntentBuilder<Arguments, TarifficatorPaymentResultInternal>(
        context,
        instanceId,
        TarifficatorScenarioActivity::class.java,
        TarifficatorPaymentResultInternal.CancelWithoutData,
        true,
        "TarifficatorScenarioActivity-result",
        withAnimation
    )
}
