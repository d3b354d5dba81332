// Stand-in for the sign-in SDK's holder of its main dependency graph, missing from this checkout.
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.di.component.PassportComponentImpl

object ComponentHolder {
    private val graph: PassportComponent by lazy { PassportComponentImpl() }

    @JvmStatic
    fun getComponent(): PassportComponent = graph
}
