// Stand-in for the sign-in SDK's main dependency graph type, missing from this checkout.
package com.yandex.passport.internal.di.component

import com.yandex.passport.internal.analytics.AuthEventReporter
import com.yandex.passport.internal.experiments.ExperimentsFetcher

interface PassportComponent {
    val eventReporter: AuthEventReporter
    val experimentsFetcher: ExperimentsFetcher
}
