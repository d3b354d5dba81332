// Stand-in for the sign-in SDK's base of a sign-in flow's state (missing from this checkout): the screen
// properties, track id, login, password and phone number that every flow carries, the environment it signs in to,
// a copy with another phone number, and the plain auth track it hands on.
package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.properties.LoginProperties

abstract class BaseTrack(
    open val properties: LoginProperties,
    open val trackId: String?,
    open val login: String?,
    open val password: String?,
    open val phoneNumber: String?,
) : Parcelable {
    abstract val environment: Environment

    abstract fun withPhoneNumber(phoneNumber: String?): BaseTrack

    abstract fun toAuthTrack(): AuthTrack
}
