// Stand-in for the sign-in SDK's enum-as-bit-flag contract, missing from this checkout: bits() is the bit
// index that EnumFlagHolder sets for the constant.
package com.yandex.passport.common.bitflag

interface BitFlag {
    fun bits(): Int
}
