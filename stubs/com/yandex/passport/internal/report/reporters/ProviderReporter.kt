// Stand-in for the sign-in SDK's analytics name of a social provider, missing from this checkout: the provider
// code, marked when it is a mail service ("gg" or "gg_mail").
package com.yandex.passport.internal.report.reporters

object ProviderReporter {
    @JvmStatic
    fun encodeProviderName(providerCode: String, isMail: Boolean): String =
        if (isMail) providerCode + "_mail" else providerCode
}
