// Stand-in for the sign-in SDK's public sign-in-by-QR screen properties, missing from this checkout.
package com.yandex.passport.api

interface PassportAuthByQrProperties {
    val theme: PassportTheme
    val environment: PassportEnvironment
    val isShowSkipButton: Boolean
    val isShowSettingsButton: Boolean
    val isFinishWithoutDialogOnError: Boolean
    val lottieSpinnerResId: Int?
    val backgroundResId: Int?
    val skipBackButton: Boolean
    val origin: String?
}
