/*
 * A property-delegate lookup that finds an ImageView by id within a given view. A wrong-typed
 * result is rethrown as a ViewCastException naming the property being resolved.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.view.View
import android.widget.ImageView

import kotlin.reflect.KProperty

import viewutils.ViewCastException

internal class ImageViewFinder(
    private val view: View,
    private val id: Int
) : (KProperty<*>) -> ImageView {
    override fun invoke(property: KProperty<*>): ImageView {
        return try {
            view.findViewById<View?>(id) as ImageView
        } catch (e: ClassCastException) {
            throw ViewCastException(property, e)
        }
    }
}
