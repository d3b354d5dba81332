/*
 * A LinearLayout whose title is set from the title attribute at construction and whose description
 * is set later by code through descriptionText. Both text views are found by id through
 * ViewFinderDelegate instances built from binder functions. A binder turns a child that is not a
 * TextView into a RuntimeException that names the property. The constructor applies the item style
 * before it reads attributes, so the title view must already be reachable when applyTitleAttribute
 * runs.
 */
package com.yandex.plus.home.webview.serviceinfo

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import resources.ViewIds
import resources.ViewStyles
import styleable.StyleableIds
import utils.ViewFinderDelegate
import utils.applyStyle
import kotlin.reflect.KProperty

/**
 * Layout with a title taken from XML attributes and a settable description.
 */
public class ServiceCommonItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val titleViewDelegate: ViewFinderDelegate<TextView> = ViewFinderDelegate(
        TitleViewBinder(
            view = this,
            id = ViewIds.serviceCommonTitle,
        )
    )
    private val titleView: TextView by titleViewDelegate

    private val descriptionViewDelegate: ViewFinderDelegate<TextView> = ViewFinderDelegate(
        DescriptionViewBinder(
            view = this,
            id = ViewIds.serviceCommonDescription,
        )
    )
    private val descriptionView: TextView by descriptionViewDelegate

    init {
        applyStyle(ViewStyles.serviceCommonItem)

        // The attributes are resolved with the same defStyleAttr and defStyleRes that were passed
        // to the LinearLayout constructor.
        val typedArray = context.obtainStyledAttributes(
            attributeSet, StyleableIds.ServiceCommonItem,
            defStyleAttr, defStyleRes
        )
        applyTitleAttribute(typedArray)
        // The TypedArray is recycled right after the title is copied out of it, so nothing may
        // read it after this line.
        typedArray.recycle()
    }

    private fun applyTitleAttribute(
        typedArray: TypedArray,
    ) {
        with(typedArray) {
            // getText keeps any styled text; a missing attribute gives null, which leaves the
            // title empty.
            val titleText = getText(StyleableIds.ServiceCommonItem_title)
            titleView.text = titleText
        }
    }

    internal var descriptionText: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    private class TitleViewBinder(
        private val view: View,
        private val id: Int
    ) : (KProperty<*>) -> TextView {
        override fun invoke(property: KProperty<*>): TextView =
            try {
                @Suppress("UNCHECKED_CAST")
                view.findViewById<View>(id) as TextView
            } catch (cause: ClassCastException) {
                // The wrapper keeps the ClassCastException as its cause and adds which property
                // was being bound.
                throw RuntimeException(
                    "Invalid view binding (see cause) for $property",
                    cause
                )
            }
    }

    private class DescriptionViewBinder(
        private val view: View,
        private val id: Int
    ) : (KProperty<*>) -> TextView {
        override fun invoke(property: KProperty<*>): TextView =
            try {
                @Suppress("UNCHECKED_CAST")
                view.findViewById<View>(id) as TextView
            } catch (cause: ClassCastException) {
                throw RuntimeException(
                    "Invalid view binding (see cause) for $property",
                    cause
                )
            }
    }
}
