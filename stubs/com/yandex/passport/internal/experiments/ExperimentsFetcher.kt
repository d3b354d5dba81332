// Stand-in for the sign-in SDK's download of its experiment flags, missing from this checkout. No experiment
// server is part of this project: a fetch leaves the flags as they are (all off) and says so in the log.
package com.yandex.passport.internal.experiments

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.Logger

class ExperimentsFetcher {
    fun fetch() {
        fetchBlocking(Environment.PRODUCTION)
    }

    suspend fun fetch(environment: Environment) {
        fetchBlocking(environment)
    }

    private fun fetchBlocking(environment: Environment) {
        Logger.log("experiments server not available for $environment; flags unchanged")
    }
}
