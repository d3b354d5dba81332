// Stand-in for the sign-in SDK's state of binding a phone number (track and resend limit), missing from this
// checkout: the account's bind-phone properties, its country and the credentials of the account being bound.
package com.yandex.passport.internal.ui.bind_phone

import android.os.Bundle
import com.yandex.passport.internal.AuthCredentials
import com.yandex.passport.internal.properties.BindPhoneProperties

class BindPhoneResult(
    val trackId: String,
    @JvmField val phoneNumber: String?,
    @JvmField val denyResendUntil: Long,
    val properties: BindPhoneProperties,
    val country: String,
    @JvmField val token: AuthCredentials?
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("track_id", trackId)
        putString("phone_number", phoneNumber)
    }
}
