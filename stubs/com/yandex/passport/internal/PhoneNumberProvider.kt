// Stand-in for the sign-in SDK's "has a phone number being entered" contract, missing from this checkout.
package com.yandex.passport.internal

interface PhoneNumberProvider {
    var phoneNumber: String?
}
