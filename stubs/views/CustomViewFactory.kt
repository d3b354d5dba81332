// Stand-in for the view DSL's factory of view types it has no direct constructor call for
// (views.CustomViewFactory, outside this checkout): the view's own constructor, found by reflection, with the
// style attribute and style resource where the view takes them.
package views

import android.content.Context
import android.util.AttributeSet
import android.view.View

object CustomViewFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> createView(type: Class<*>, context: Context, defStyleAttr: Int, defStyleRes: Int): T {
        val constructors = type.constructors
        constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)) }
            ?.let { return it.newInstance(context, null, defStyleAttr, defStyleRes) as T }
        constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Context::class.java, AttributeSet::class.java, Int::class.javaPrimitiveType)) }
            ?.let { return it.newInstance(context, null, defStyleAttr) as T }
        return createView(type, context)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> createView(type: Class<*>, context: Context): T =
        type.getConstructor(Context::class.java).newInstance(context) as T
}
