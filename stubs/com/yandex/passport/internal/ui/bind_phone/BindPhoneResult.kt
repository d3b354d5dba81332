// Stand-in for the sign-in SDK's state of binding a phone number (track and resend limit), missing from this
// checkout.
package com.yandex.passport.internal.ui.bind_phone

import android.os.Bundle

class BindPhoneResult(
    @JvmField val trackId: String,
    @JvmField val phoneNumber: String?,
    @JvmField val denyResendUntil: Long
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("track_id", trackId)
        putString("phone_number", phoneNumber)
    }
}
