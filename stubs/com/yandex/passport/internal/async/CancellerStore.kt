// Stand-in for the sign-in SDK's set of running tasks of a screen, cancelled together, missing from this
// checkout.
package com.yandex.passport.internal.async

class CancellerStore {
    @JvmField
    val cancellers: MutableList<Canceller> = mutableListOf()

    fun cancelAll() {
        cancellers.forEach { it.cancel() }
        cancellers.clear()
    }
}
