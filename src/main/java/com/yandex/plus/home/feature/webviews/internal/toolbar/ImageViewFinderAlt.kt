/*
 * Resolves a delegated ImageView property by id lookup inside the given view. Cast failures are
 * wrapped in a ViewCastException that carries the property.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.view.View
import android.widget.ImageView

import kotlin.reflect.KProperty

import viewutils.ViewCastException

internal class ImageViewFinderAlt(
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
