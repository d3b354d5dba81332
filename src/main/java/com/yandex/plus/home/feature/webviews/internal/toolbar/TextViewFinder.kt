package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.view.View
import android.widget.TextView

import kotlin.reflect.KProperty

import viewutils.ViewCastException

// Looks the view up by id; a missing view or one of another type fails here.
internal class TextViewFinder(
    private val view: View,
    private val id: Int
) : (KProperty<*>) -> TextView {
    override fun invoke(property: KProperty<*>): TextView {
        return try {
            view.findViewById<View?>(id) as TextView
        } catch (e: ClassCastException) {
            // The original exception is passed along with the property, so the failure can be tied
            // to the field that asked for the view.
            throw ViewCastException(property, e)
        }
    }
}
