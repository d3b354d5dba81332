// Stand-in for the sign-in SDK's analytics event names, missing from this checkout. Only the events the
// compiled code reports.
package com.yandex.passport.internal.analytics

import com.yandex.strannik.internal.analytics.AnalyticsEvents

open class AuthEvent(@JvmField val eventName: String) {
    override fun toString(): String = eventName

    companion object {
        /** A sign-in track was authorized with an account (the older SDK copy's send-auth-to-track success event). */
        @JvmField val TRACK_AUTHORIZED = AuthEvent(AnalyticsEvents.SendAuthToTrack.SUCCESS.name)
    }

    object Social {
        object Auth {
            @JvmField val ACTIVITY_RESULT = AuthEvent("social.auth.activity_result")
            @JvmField val ACTIVITY_STARTED = AuthEvent("social.auth.activity_started")
            @JvmField val CANCELLED = AuthEvent("social.auth.cancelled")
            @JvmField val ERROR = AuthEvent("social.auth.error")
            @JvmField val SUCCESS = AuthEvent("social.auth.success")
        }
    }

    object Selector {
        @JvmField val REMOVE_ACCOUNT = AuthEvent("account_selector.remove_account")
    }

    object Sms {
        @JvmField val SEND = AuthEvent("sms.send")
    }

    object SocialBinding {
        @JvmField val STARTED = AuthEvent("social_binding.started")
        @JvmField val ACTIVITY_RESULT = AuthEvent("social_binding.activity_result")
        @JvmField val ACTIVITY_STARTED = AuthEvent("social_binding.activity_started")
        @JvmField val CANCELLED = AuthEvent("social_binding.cancelled")
        @JvmField val SUCCESS = AuthEvent("social_binding.success")
    }
}
