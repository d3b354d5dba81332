// Stand-in for the sign-in SDK's holder of its process-wide dependency graph, missing from this checkout.
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.DaggerProcessComponent
import com.yandex.passport.internal.di.component.ProcessComponent

object DaggerWrapper {
    private val processComponent: ProcessComponent by lazy { DaggerProcessComponent() }

    @JvmStatic
    fun getPassportProcessGlobalComponent(): ProcessComponent = processComponent
}
