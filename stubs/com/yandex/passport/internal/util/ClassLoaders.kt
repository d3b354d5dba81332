// Stand-in for the sign-in SDK's class loader for reading its Parcelables out of Bundles, missing from this
// checkout.
package com.yandex.passport.internal.util

object ClassLoaders {
    @JvmStatic
    fun get(): ClassLoader = ClassLoaders::class.java.classLoader!!

    @JvmStatic
    fun getClassLoader(): ClassLoader = get()
}
