// Stand-in for the sign-in SDK's checks (com.yandex.passport.legacy.LegacyPreconditions), missing from this
// checkout.
package com.yandex.passport.legacy

object LegacyPreconditions {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
