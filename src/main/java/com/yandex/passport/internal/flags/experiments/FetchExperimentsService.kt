/*
 * Background job that fetches experiments for the environment passed in the incoming intent.
 * onHandleWork reads the environment and then blocks until the suspend fetch through the DI
 * component's experimentsFetcher has finished. JobIntentService calls onHandleWork on a worker
 * thread, which is why blocking here does not hold up the main thread.
 */
package com.yandex.passport.internal.flags.experiments

import android.content.Intent
import android.os.Parcelable

import androidx.core.app.JobIntentService

import com.yandex.passport.common.util.runSuspendBlocking
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.PassportDi

/**
 * Service for experiments fetching
 */
internal class FetchExperimentsService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val environment = intent.readEnvironment()
        runSuspendBlocking {
            fetchExperiments(environment)
        }
    }

    // Falls back to production when the extra is missing or cannot be read
    fun Intent.readEnvironment(): Environment {
        // A cast failure, such as an extra of another Parcelable type, is caught, reported and
        // treated like a missing extra.
        return runCatching {
            @Suppress("DEPRECATION")
            getParcelableExtra<Parcelable>("environment") as Environment?
        }.getOrElse {
            PassportDi.getComponent().eventReporter.reportError(it)
            null
        } ?: Environment.PRODUCTION
    }

    companion object {

        suspend fun fetchExperiments(environment: Environment) {
            PassportDi.getComponent().experimentsFetcher.fetch(environment)
        }

    }
}
