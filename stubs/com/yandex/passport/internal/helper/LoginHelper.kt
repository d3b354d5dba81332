// Stand-in for the sign-in SDK's sign-in calls to its server, missing from this checkout. Each sign-in is the same
// step as the older SDK copy's (built: MailishLoginHelper and its request tasks, on the sign-in server that
// passport.backend.url names), which stores the account on the device; the account is handed on as the newer
// copy's (StoredAccount).
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.WebAuthResult
import com.yandex.passport.internal.account.StoredAccount
import com.yandex.strannik.internal.OptionalString
import com.yandex.strannik.internal.analytics.AnalyticsEvents
import com.yandex.strannik.internal.di.ComponentHolder
import com.yandex.strannik.internal.helper.MailishLoginHelper
import com.yandex.strannik.internal.k.request.ExternalTokenAuthTask
import com.yandex.strannik.internal.network.request.WebViewAuthTask

class LoginHelper {
    private val helper: MailishLoginHelper
        get() = ComponentHolder.getComponent().mailishLoginHelper()

    private fun Environment.older() = com.yandex.strannik.internal.Environment.from(id)

    @Throws(Exception::class)
    fun loginByMailPassword(environment: Environment, login: String, password: String, provider: String): AuthAccount =
        StoredAccount(helper.loginWithEmailPassword(environment.older(), login, password, provider))

    /** The browser sign-in's authorization code, with the code verifier whose challenge the start page had. */
    @Throws(Exception::class)
    fun loginByBrowserCode(environment: Environment, code: String, codeVerifier: String, provider: String): AuthAccount =
        StoredAccount(helper.loginWithCredentials(environment.older(), code, codeVerifier,
            AnalyticsEvents.Local.AUTHORIZE_BY_SOCIAL, "social_browser", false))

    /** A token that the provider's own app gave for the given application id. */
    @Throws(Exception::class)
    fun loginBySocialToken(environment: Environment, provider: String, token: String, applicationId: String?): AuthAccount {
        val client = helper.clientChooser.getClient(environment.older())
        val masterToken = client.executor.execute(
            ExternalTokenAuthTask(client, token, applicationId, provider, null) as java.util.concurrent.Callable<OptionalString>,
            "social_native")
        return StoredAccount(helper.finishLogin(environment.older(), masterToken, AnalyticsEvents.Local.AUTHORIZE_BY_NATIVE_SOCIAL))
    }

    /** The server task that a mail service's sign-in page ended with. */
    @Throws(Exception::class)
    fun loginByMailTask(environment: Environment, taskId: String, provider: String): AuthAccount {
        val client = helper.clientChooser.getClient(environment.older())
        val masterToken = client.executor.execute(WebViewAuthTask(client, taskId), "mailish_webview")
        return StoredAccount(helper.finishLoginWithTag(environment.older(), masterToken,
            AnalyticsEvents.Local.AUTHORIZE_BY_MAILISH, provider))
    }

    /** The session cookies that a provider's sign-in page ended with. */
    @Throws(Exception::class)
    fun loginByWebResult(environment: Environment, result: WebAuthResult, provider: String): AuthAccount =
        StoredAccount(helper.authorizeByCookie(result.cookie, AnalyticsEvents.Local.AUTHORIZE_BY_SOCIAL,
            "social_webview", emptyMap()))
}
