// Stand-in for the sign-in SDK's mail service sign-in settings (provider code), missing from this checkout.
package com.yandex.passport.internal

data class AuthConfiguration(private val provider: String) {
    fun getProvider(): String = provider
}
