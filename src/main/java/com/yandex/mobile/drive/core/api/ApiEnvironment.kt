package com.yandex.mobile.drive.core.api

/**
 * The API host the app talks to. App.onCreate sets it from DriveSdkConfig.environment(); the
 * setting "drive.api.url" (a system property), when given, wins over it, so a run can point the
 * app at a stand-in server. CoreService sends its paths to [baseUrl].
 */
class ApiEnvironment private constructor() {
    @Volatile
    private var host: String? = null

    /** Sets the host of the build's environment. */
    fun update(environment: String) {
        host = environment
    }

    val baseUrl: String
        get() = System.getProperty("drive.api.url") ?: host ?: app.drive.common.DriveSdkConfig.environment()

    companion object {
        @JvmField
        val instance = ApiEnvironment()
    }
}
