// Stand-in for the sign-in SDK's bit-flag helper, missing from this checkout: flag n is bit n of the mask.
package com.yandex.passport.common.bitflag

object BitFlagUtils {
    fun mask(flag: Int): UInt = 1u shl flag
}
