// Stand-in for the bank SDK's application status polling settings (missing from this checkout;
// RegistrationFeature passes them on): how often and how many times an application's status is
// asked for.
package com.yandex.bank.sdk.common.repositiories.applications.poller

data class PollerConfig(
    val intervalMillis: Long,
    val maxAttempts: Int
)
