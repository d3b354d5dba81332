// Stand-in for the Plus Home SDK's missing view and flow helpers (utils.*): reading styled attributes,
// lazily found views, applying a view style, collecting a flow in a scope.
package utils

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads the view's styled attributes with the given reader and recycles them. */
fun <T> View.readAttributes(attrs: AttributeSet?, styleable: IntArray, reader: (TypedArray) -> T): T {
    val typedArray = context.obtainStyledAttributes(attrs, styleable)
    try {
        return reader(typedArray)
    } finally {
        typedArray.recycle()
    }
}

/** A view found by the binder on first read. */
class ViewFinderDelegate<T>(private val binder: (KProperty<*>) -> T) : ReadOnlyProperty<Any?, T> {
    private var found: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = found ?: binder(property).also { found = it }
}

/** A view style: the layout a container fills itself with. */
class ViewStyle(val layoutRes: Int)

fun ViewGroup.applyStyle(style: ViewStyle) {
    LayoutInflater.from(context).inflate(style.layoutRes, this, true)
}

fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
