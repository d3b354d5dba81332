// Stand-in for the sign-in SDK's server-driven experiment flags, missing from this checkout. No experiment
// server is reached, so only the flags set here are on.
package com.yandex.passport.internal.experiments

class Experiments(private val flags: Map<String, String> = emptyMap()) {
    fun isChooseLoginEnabled(): Boolean = flags["choose_login"] == "1"
}
