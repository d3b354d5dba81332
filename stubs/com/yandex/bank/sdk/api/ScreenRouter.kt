// Stand-in for the bank SDK's screen opening (missing from this checkout; banksdk.ScreenRouter to
// the host activity, the SDK's screens themselves are not in it): turns a host's
// YandexBankSdkScreenIntent into the SDK screen it names (the same screen parameters and deeplink
// actions the SDK's own code uses) and shows that screen in a container of the host activity until
// the user closes it.
package com.yandex.bank.sdk.api

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodScreenParams
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.common.entities.ProductId
import com.yandex.bank.sdk.screens.dashboard.presentation.DashboardScreenParams
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkAction
import com.yandex.bank.sdk.screens.replenish.presentation.ReplenishScreenParams

interface ScreenRouter {

    fun show(activity: FragmentActivity, intent: YandexBankSdkScreenIntent): BankSdkScreen
}

class ScreenRouterImpl(
    private val component: InnerComponent,
    private val hostObserver: LifecycleEventObserver
) : ScreenRouter {

    override fun show(activity: FragmentActivity, intent: YandexBankSdkScreenIntent): BankSdkScreen =
        BankSdkScreen(activity, component, hostObserver, resolve(intent))

    /** The SDK screen an intent opens. */
    fun resolve(intent: YandexBankSdkScreenIntent): Parcelable = when (intent) {
        YandexBankSdkScreenIntent.Dashboard, YandexBankSdkScreenIntent.Balance ->
            DashboardScreenParams.CommonDashboardScreenParams()
        is YandexBankSdkScreenIntent.App ->
            DashboardScreenParams.CommonDashboardScreenParams()
        YandexBankSdkScreenIntent.Create ->
            DeeplinkAction.Registration(YandexBankProduct.WALLET, registrationDeeplink = null)
        YandexBankSdkScreenIntent.Cards -> DeeplinkAction.CardLanding
        YandexBankSdkScreenIntent.CreditLimit ->
            DashboardScreenParams.CommonDashboardScreenParams(productId = ProductId.CREDIT_LIMIT)
        YandexBankSdkScreenIntent.Settings -> DeeplinkAction.Settings
        is YandexBankSdkScreenIntent.CreateRebindPaymentMethodScreen ->
            RebindPaymentMethodScreenParams(intent.paymentMethodId)
        is YandexBankSdkScreenIntent.DepositMoney -> {
            val amount = intent.amount
            if (amount == null) {
                ReplenishScreenParams()
            } else {
                ReplenishScreenParams(
                    amount = ReplenishScreenParams.DepositAmount(amount.currencyCode, amount.amount),
                    depositType = amount.depositType,
                    suppressTopupNotice = amount.suppressTopupNotice
                )
            }
        }
        is YandexBankSdkScreenIntent.Deeplink -> intent.deeplink.screen
    }
}

/**
 * One SDK screen for one host activity. [attach] puts it into the container; [onClosed] runs once
 * the user has closed it.
 */
class BankSdkScreen internal constructor(
    private val activity: FragmentActivity,
    private val component: InnerComponent,
    private val hostObserver: LifecycleEventObserver,
    val screen: Parcelable
) {

    fun attach(container: ViewGroup, onClosed: () -> Unit) {
        val fragments = activity.supportFragmentManager
        activity.lifecycle.addObserver(hostObserver)
        fragments.setFragmentResultListener(BankSdkScreenFragment.RESULT_CLOSED, activity) { _, _ ->
            onClosed()
        }
        val fragment = BankSdkScreenFragment.newInstance(screen)
        fragment.lifecycle.addObserver(component.stateChangedHandler)
        fragments.beginTransaction()
            .replace(container.id, fragment, BankSdkScreenFragment.TAG)
            .commitNow()
    }
}
