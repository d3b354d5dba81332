// Stand-in for the sign-in SDK's generated process-wide dependency graph, missing from this checkout: a
// hand-built graph of the providers the compiled code takes from it.
package com.yandex.passport.internal.di.component

import com.yandex.passport.internal.helper.DeviceAuthorizationHelper
import javax.inject.Provider

class DaggerProcessComponent : ProcessComponent {
    private val deviceAuthorizationHelper by lazy { DeviceAuthorizationHelper() }

    @JvmField
    val deviceAuthorizationHelperProvider: Provider<DeviceAuthorizationHelper> = Provider { deviceAuthorizationHelper }
}
