// Stand-in for the sign-in SDK's public web sign-in page options, missing from this checkout.
package com.yandex.passport.api

interface PassportWebAmProperties {
    val ignoreUnsupportedLanguageFallback: Boolean
    val ignoreWebViewCrashFallback: Boolean
    val ignoreExperimentSettingsFallback: Boolean
    val ignoreBackToNativeFallback: Boolean
}
