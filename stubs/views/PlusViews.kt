// Stand-in for the Plus web-view module's missing view helpers (views.*): a lazily found view,
// its binding error and inflating a layout into a container.
package views

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyView<T>(private val finder: (KProperty<*>) -> T) : ReadOnlyProperty<Any?, T> {
    private var found: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = found ?: finder(property).also { found = it }
}

class ViewBindingException(property: KProperty<*>, cause: Throwable) :
    RuntimeException("Invalid view binding for ${property.name}", cause)

fun ViewGroup.inflate(layoutRes: Int) {
    LayoutInflater.from(context).inflate(layoutRes, this, true)
}
