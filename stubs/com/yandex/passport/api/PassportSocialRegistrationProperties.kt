// Stand-in for the sign-in SDK's public social registration properties, missing from this checkout.
package com.yandex.passport.api

interface PassportSocialRegistrationProperties {
    val uid: PassportUid?
    val message: String?

    interface Builder : PassportSocialRegistrationProperties {
        override var uid: PassportUid?
        override var message: String?
    }
}
