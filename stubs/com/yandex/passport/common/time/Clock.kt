// Stand-in for the sign-in SDK's clock (com.yandex.passport.common.time), missing from this checkout: the time at
// which an answer was read.
package com.yandex.passport.common.time

class Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
