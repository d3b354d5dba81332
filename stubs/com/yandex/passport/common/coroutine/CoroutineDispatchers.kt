// Stand-in for the sign-in SDK's coroutine dispatchers holder (com.yandex.passport.common.coroutine), missing
// from this checkout: the backend requests run their network call on io.
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
)
