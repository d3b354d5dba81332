// Stand-in for the bank SDK's screen opening (missing from this checkout; banksdk.ScreenRouter to
// the host activity; of the SDK's screens only the transactions feed is built): turns a host's
// YandexBankSdkScreenIntent into the SDK screen it names (the same screen parameters and deeplink
// actions the SDK's own code uses) and shows that screen in a container of the host activity until
// the user closes it. The transactions deeplink opens the SDK's own transactions feed screen, which
// loads from the bank API at the address the setting bank.api.url names.
package com.yandex.bank.sdk.api

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.yandex.bank.core.common.data.network.adapters.RawJsonStringJsonAdapter
import com.yandex.bank.core.navigation.setScreenParams
import com.yandex.bank.feature.transactions.api.entities.TransactionsFeedFilterEntity
import com.yandex.bank.feature.transactions.impl.data.network.TransactionsApi
import com.yandex.bank.feature.transactions.impl.ui.screens.feed.TransactionsFeedFragment
import com.yandex.bank.feature.transactions.impl.ui.screens.feed.TransactionsFeedScreenParams
import com.yandex.bank.feature.transactions.impl.ui.screens.feed.TransactionsFeedViewModel
import com.yandex.bank.feature.rebind.payment.api.RebindPaymentMethodScreenParams
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.common.entities.ProductId
import com.yandex.bank.sdk.screens.dashboard.presentation.DashboardScreenParams
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkAction
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkUris
import com.yandex.bank.sdk.screens.replenish.presentation.ReplenishScreenParams
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The setting that names the bank API's base address. */
const val BANK_API_URL_SETTING = "bank.api.url"

/** The bank API's JSON: the DTOs' generated adapters (reflection where none is in the tree), raw layout JSON for @RawJsonString. */
internal val bankMoshi: Moshi = Moshi.Builder().add(RawJsonStringJsonAdapter).add(KotlinJsonAdapterFactory()).build()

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
        val fragment = if (screen is DeeplinkAction.Transactions) {
            transactionsFeed(screen, container, onClosed)
        } else {
            BankSdkScreenFragment.newInstance(screen)
        }
        fragment.lifecycle.addObserver(component.stateChangedHandler)
        fragments.beginTransaction()
            .replace(container.id, fragment, BankSdkScreenFragment.TAG)
            .commitNow()
    }

    /** The SDK's transactions feed for the deeplink's agreement; its links open the screens they name here. */
    private fun transactionsFeed(action: DeeplinkAction.Transactions, container: ViewGroup, onClosed: () -> Unit): Fragment {
        val api = Retrofit.Builder()
            .baseUrl(checkNotNull(System.getProperty(BANK_API_URL_SETTING)) { "$BANK_API_URL_SETTING is not set" })
            .addConverterFactory(MoshiConverterFactory.create(bankMoshi))
            .build()
            .create(TransactionsApi::class.java)
        val navigation = object : TransactionsFeedViewModel.Navigation {
            override fun openDeeplink(deeplink: String) {
                handleAction(Uri.parse(deeplink))
            }

            override fun handleAction(uri: Uri): Boolean {
                val next = DeeplinkUris.parseDeeplink(uri, isInternal = true) ?: return false
                BankSdkScreen(activity, component, hostObserver, next.screen).attach(container, onClosed)
                return true
            }

            override fun close() =
                activity.supportFragmentManager.setFragmentResult(BankSdkScreenFragment.RESULT_CLOSED, Bundle.EMPTY)
        }
        // The host's product is the wallet (its dashboard and registration open it); it has no tab bar.
        val filter = action.agreementId?.let { TransactionsFeedFilterEntity(ProductId.WALLET.value, it) }
        return TransactionsFeedFragment(
            TransactionsFeedViewModel.Factory(api, FEED_PAGE_SIZE, navigation, emptyList()),
            component.reporter::bottomNavigationShow
        ).apply { setScreenParams(TransactionsFeedScreenParams(filter, showTabbar = false, hideFilters = false)) }
    }

    private companion object {
        /** Transactions asked for per page: a placeholder, no file gives the feed's page size. */
        const val FEED_PAGE_SIZE = 20
    }
}
