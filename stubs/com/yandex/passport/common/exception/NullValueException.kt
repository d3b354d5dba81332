// Stand-in for the sign-in SDK's exception for a required value that is absent, missing from this checkout.
package com.yandex.passport.common.exception

class NullValueException(message: String = "value is null") : Exception(message)
