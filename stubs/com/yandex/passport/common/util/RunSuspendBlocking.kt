// Stand-in for the sign-in SDK's helper that runs suspending work from a blocking worker thread, missing from
// this checkout.
package com.yandex.passport.common.util

import kotlinx.coroutines.runBlocking

fun <T> runSuspendBlocking(block: suspend () -> T): T = runBlocking { block() }
