// Stand-in for the sign-in SDK's note of what a sign-in screen achieved, for analytics; missing from this
// checkout.
package com.yandex.passport.internal.analytics

class ScreenSuccessMessage(private val message: String) {
    override fun toString(): String = message
}
