// Stand-in for the Plus SDK's missing view helpers (viewutils.*): inflating a layout into a view,
// typed view look-ups by property, reading dimensions and theme attributes, fonts.
package viewutils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A looked-up view had another type than the property that holds it. */
class ViewCastException(property: KProperty<*>, cause: ClassCastException) :
    RuntimeException("View for '${property.name}' has a wrong type", cause)

/** A lazily looked-up view, found by the given finder on first read. */
class ViewDelegate<T>(private val finder: (KProperty<*>) -> T) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) value = finder(property)
        return value as T
    }

    private object UNSET
}

object ViewInflater {
    fun inflate(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, true)
}

fun ViewGroup.inflateLayout(layoutRes: Int): View = ViewInflater.inflate(this, layoutRes)

fun Resources.Theme.resolveAttributeValue(attr: Int): TypedValue =
    TypedValue().also { resolveAttribute(attr, it, true) }

object ThemeUtils {
    fun resolveAttribute(theme: Resources.Theme, attr: Int): TypedValue = theme.resolveAttributeValue(attr)
}

object ViewAttributeReader {
    fun getDimensionPixelSize(view: View, dimenRes: Int): Int = view.resources.getDimensionPixelSize(dimenRes)
}

object FontUtils {
    /** The font of the given resource, or the default typeface when there is none. */
    fun getFont(context: Context, fontRes: Int): Typeface =
        (if (fontRes != 0) ResourcesCompat.getFont(context, fontRes) else null) ?: Typeface.DEFAULT
}
