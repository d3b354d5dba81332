// Stand-in for the sign-in SDK's sign-in calls to its server, missing from this checkout. The sign-in server is
// not part of this project: every sign-in fails as the server being unreachable.
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.WebAuthResult
import java.io.IOException

class LoginHelper {
    @Throws(IOException::class)
    fun loginByMailPassword(environment: Environment, login: String, password: String, provider: String): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")

    /** The browser sign-in's authorization code, with the code verifier whose challenge the start page had. */
    @Throws(IOException::class)
    fun loginByBrowserCode(environment: Environment, code: String, codeVerifier: String, provider: String): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")

    /** A token that the provider's own app gave for the given application id. */
    @Throws(IOException::class)
    fun loginBySocialToken(environment: Environment, provider: String, token: String, applicationId: String?): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")

    /** The server task that a mail service's sign-in page ended with. */
    @Throws(IOException::class)
    fun loginByMailTask(environment: Environment, taskId: String, provider: String): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")

    /** The session cookies that a provider's sign-in page ended with. */
    @Throws(IOException::class)
    fun loginByWebResult(environment: Environment, result: WebAuthResult, provider: String): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")
}
