// Stand-in for the bank SDK's remote configuration (missing from this checkout; RegistrationFeature
// reads a flag of it): the feature flags the bank's server sends, each on or off.
package com.yandex.bank.sdk.rconfig

interface RemoteConfig {

    /** Whether the code confirmation screen shows its explanatory message. */
    fun codeConfirmationMessageFlag(): FeatureFlag

    fun interface FeatureFlag {
        fun isEnabled(): Boolean
    }
}
