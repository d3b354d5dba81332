// Stand-in for the sign-in SDK's state of one registration flow, missing from this checkout.
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.properties.LoginProperties

class RegTrack(
    private val properties: LoginProperties,
    val regOrigin: RegOrigin
) : AuthTrackState {
    override fun getProperties(): LoginProperties = properties

    override fun getTrackType(): Int = TRACK_TYPE_REGISTRATION

    /** Where the registration was started from, as analytics names it. */
    enum class RegOrigin {
        LOGIN_IDENTIFIER,
        REGISTRATION,
        SOCIAL;

        fun toAnalyticsValue(): String = name.lowercase()
    }

    companion object Factory {
        const val TRACK_TYPE_REGISTRATION = 2

        @JvmField
        val FACTORY: Factory = this

        /** A registration started from the login entry, for the login typed there. */
        @JvmStatic
        fun fromAuthTrack(authTrack: AuthTrack): RegTrack = RegTrack(authTrack.properties, RegOrigin.LOGIN_IDENTIFIER)
    }
}
