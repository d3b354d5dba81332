// Stand-in for the sign-in SDK's base of a screen's server interaction (its errors, loading state and running
// tasks), missing from this checkout.
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.async.CancellerStore
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.util.LiveValue
import com.yandex.passport.internal.ui.util.SingleLiveEvent

abstract class Interaction {
    @JvmField
    val errors: SingleLiveEvent<EventError> = SingleLiveEvent()

    @JvmField
    val loading: LiveValue<Boolean> = LiveValue()

    @JvmField
    val tasks: CancellerStore = CancellerStore()
}
