// Stand-in for the sign-in SDK's answer to "send a sign-in SMS to this number", missing from this checkout.
package com.yandex.passport.internal.network.response

data class PhoneAuthResult(val trackId: String, val codeLength: Int, val denyResendUntil: Long)
