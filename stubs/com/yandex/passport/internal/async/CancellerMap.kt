// Stand-in for the sign-in SDK's running tasks by slot, where a new task replaces the one in its slot,
// missing from this checkout.
package com.yandex.passport.internal.async

class CancellerMap {
    @JvmField
    val cancellersByKey: MutableMap<Int, Canceller> = mutableMapOf()
}
