// Stand-in for the sign-in SDK's generated main dependency graph, missing from this checkout: a hand-built
// graph of the objects the compiled code takes from it, each made once on first use.
package com.yandex.passport.internal.di.component

import com.yandex.metrica.YandexMetricaInternal
import com.yandex.passport.common.util.appCtx
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.AuthEventReporter
import com.yandex.passport.internal.experiments.ExperimentsFetcher
import com.yandex.passport.internal.push.PushRegistrar
import javax.inject.Provider
import com.yandex.passport.internal.network.AccountsRetriever
import com.yandex.passport.internal.network.client.ImageLoadingClient

class PassportComponentImpl : PassportComponent, PassportProcessGlobalComponent {
    override val eventReporter: AuthEventReporter by lazy {
        AuthEventReporter(AnalyticsTrackerWrapper(YandexMetricaInternal.getReporter(appCtx, METRICA_KEY)))
    }

    override val experimentsFetcher: ExperimentsFetcher by lazy { ExperimentsFetcher() }

    override val imageLoadingClient: ImageLoadingClient by lazy { ImageLoadingClient() }

    override val accountsRetriever: AccountsRetriever by lazy { AccountsRetriever() }

    private val pushRegistrar: PushRegistrar by lazy { PushRegistrar(PushRegistrar.Properties(false)) }

    @JvmField
    val experimentsFetcherProvider: Provider<ExperimentsFetcher> = Provider { experimentsFetcher }

    @JvmField
    val pushRegistrarProvider: Provider<PushRegistrar> = Provider { pushRegistrar }

    private companion object {
        /** The SDK reports under its own analytics key; this project has none, so a placeholder names it. */
        const val METRICA_KEY = "passport-sdk"
    }
}
