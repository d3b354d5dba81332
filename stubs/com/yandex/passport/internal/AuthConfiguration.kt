// Stand-in for the sign-in SDK's social or mail service sign-in settings (provider code and kind), missing
// from this checkout.
package com.yandex.passport.internal

data class AuthConfiguration(
    private val provider: String,
    @JvmField val type: Type = Type.SOCIAL
) {
    enum class Type { SOCIAL, MAIL_OAUTH, MAIL_PASSWORD }

    fun getProvider(): String = provider
}
