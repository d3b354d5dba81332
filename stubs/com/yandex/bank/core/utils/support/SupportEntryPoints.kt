// Stand-in for the bank SDK's support entry-point contract (missing from this checkout; imported as
// support.SupportEntryPoints): the support chat entry points of the phone-change and account
// authorization screens, which the remote-config class SupportEntryPointsImpl reads from its JSON.
package com.yandex.bank.core.utils.support

interface SupportEntryPoints {
    val changePhoneProcessing: String
    val changePhoneConfirmation: String
    val changePhoneFailed: String
    val accountAuthorizationConfirmation: String
    val changePhoneConfirmationNoAttemptsLeft: String
    val changePhoneNetworkError: String
}
