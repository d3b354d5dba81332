// Stand-in for the sign-in SDK's sign-in calls to its server, missing from this checkout. The sign-in server is
// not part of this project: every sign-in fails as the server being unreachable.
package com.yandex.passport.internal.helper

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import java.io.IOException

class LoginHelper {
    @Throws(IOException::class)
    fun loginByMailPassword(environment: Environment, login: String, password: String, provider: String): AuthAccount =
        throw IOException("sign-in server is not available ($environment, $provider)")
}
