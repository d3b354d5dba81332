// Stand-in for the sign-in SDK's reporter of sign-in screen events, missing from this checkout: events go to
// the analytics front.
package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.AuthAccount
import com.yandex.strannik.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.AuthConfiguration

class AuthEventReporter(@JvmField val tracker: AnalyticsTrackerWrapper) {

    /** A step of a flow, for the debug log. */
    fun log(message: String) {
        com.yandex.passport.internal.Logger.log(message)
    }

    fun reportError(error: com.yandex.passport.internal.ui.EventError) {
        reportError(error.errorCode, error.exception)
    }

    fun reportError(throwable: Throwable) {
        reportError("error", throwable)
    }

    fun reportError(event: String, throwable: Throwable) {
        tracker.trackEvent(event, mapOf("error" to throwable.toString()))
    }

    fun reportAuthStart(configuration: AuthConfiguration, relogin: Boolean) {
        val params = createParams(configuration)
        if (relogin) params["relogin"] = "true"
        tracker.trackEvent("social.auth.start", params)
    }

    fun reportAccountAuthorized(account: AuthAccount, fromCache: Boolean) {
        tracker.trackEvent("account.authorized", mapOf("uid" to account.uid.value.toString(), "from_cache" to fromCache.toString()))
    }

    fun reportSocialError(configuration: AuthConfiguration, throwable: Throwable) {
        val params = createParams(configuration)
        params["error"] = throwable.toString()
        tracker.trackEvent("social_binding.error", params)
    }

    /** The account-not-authorized and auto-login notices, under the older SDK copy's event names. */
    fun reportNotAuthorizedShown() {
        tracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.SHOW.name, emptyMap())
    }

    fun reportNotAuthorizedLogin() {
        tracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.OPEN_RELOGIN.name, emptyMap())
    }

    fun reportNotAuthorizedCancel() {
        tracker.trackEvent(AnalyticsEvents.AccountNotAuthorized.DISMISS.name, emptyMap())
    }

    fun reportAutoLoginShown() {
        tracker.trackEvent(AnalyticsEvents.Auth.Autologin.SHOW_TOAST.name, emptyMap())
    }

    fun onCancel() {
        tracker.trackEvent("auth.cancel", emptyMap())
    }

    companion object {
        /** The provider code, marked as a mail service when it is one: "gg" or "gg_mail". */
        @JvmStatic
        fun formatSubtype(provider: String, isMail: Boolean): String = if (isMail) provider + "_mail" else provider

        @JvmStatic
        fun createParams(configuration: AuthConfiguration): MutableMap<String, String> = linkedMapOf(
            "subtype" to formatSubtype(configuration.getProvider(), configuration.type != AuthConfiguration.Type.SOCIAL)
        )
    }
}
