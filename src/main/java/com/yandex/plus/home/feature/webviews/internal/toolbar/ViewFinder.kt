/*
 * Finds a child by id within a given view for a property delegate and keeps the plain View type.
 * Cast failures are reported as a ViewCastException naming the property.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.view.View

import kotlin.reflect.KProperty

import viewutils.ViewCastException

internal class ViewFinder(
    private val view: View,
    private val id: Int
) : (KProperty<*>) -> View {
    override fun invoke(property: KProperty<*>): View {
        return try {
            view.findViewById<View?>(id) as View
        } catch (e: ClassCastException) {
            throw ViewCastException(property, e)
        }
    }
}
