// Stand-in for the sign-in SDK's access to its main dependency graph from Kotlin code, missing from this
// checkout; the same graph as ComponentHolder's.
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

object PassportDi {
    fun getComponent(): PassportComponent = ComponentHolder.getComponent()

    /** The process-wide graph: the same hand-built graph as getComponent's. */
    fun getPassportProcessGlobalComponent(): PassportProcessGlobalComponent =
        ComponentHolder.getComponent() as PassportProcessGlobalComponent
}
