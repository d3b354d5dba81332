// Stand-in for the bank SDK's coroutine scopes (missing from this checkout; scope.ScopeHolder to its
// callers): the scope that background work of the SDK runs in.
package com.yandex.bank.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ScopeHolder(
    val work: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
)
