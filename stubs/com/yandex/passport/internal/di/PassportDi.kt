// Stand-in for the sign-in SDK's access to its main dependency graph from Kotlin code, missing from this
// checkout; the same graph as ComponentHolder's.
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.PassportComponent

object PassportDi {
    fun getComponent(): PassportComponent = ComponentHolder.getComponent()
}
