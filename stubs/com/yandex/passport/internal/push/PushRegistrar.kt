// Stand-in for the sign-in SDK's push subscription of the signed-in accounts, missing from this checkout. No
// push server is part of this project; the registrar only knows whether the app wants pushes.
package com.yandex.passport.internal.push

class PushRegistrar(@JvmField val properties: Properties) {
    class Properties(private val pushNotificationsEnabled: Boolean) {
        fun isPushNotificationsEnabled(): Boolean = pushNotificationsEnabled
    }
}
