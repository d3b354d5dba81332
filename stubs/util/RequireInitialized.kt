// Stand-in for the sign-in SDK's helper that reads a lateinit builder field (package util, outside this
// checkout): an unset field fails with its name.
package util

import kotlin.reflect.KProperty0

fun <T> requireInitialized(property: KProperty0<T>): T =
    try {
        property.get()
    } catch (e: UninitializedPropertyAccessException) {
        throw IllegalStateException("You must set ${property.name}", e)
    }
