/*
 * A compound view that inflates a fixed layout, sets its title from a styled XML attribute and
 * exposes its description as a read/write string. Both TextViews are reached through ViewDelegate
 * properties whose finder functions look them up by id inside this view. Construction runs in a
 * fixed order: the layout is inflated, then the styled attributes are obtained, read and recycled.
 */
package com.yandex.plus.home.feature.webviews.internal.serviceinfo

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.reflect.KProperty

import uiresources.Styleables

import viewutils.ViewCastException
import viewutils.ViewDelegate
import viewutils.inflateLayout

import webviewresources.Layouts
import webviewresources.SettingPayload

internal class ServiceCommonItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val titleView: TextView by ViewDelegate(TitleViewFinder(this, SettingPayload.service_common_item_title))
    private val descriptionView: TextView by ViewDelegate(DescriptionViewFinder(this, SettingPayload.service_common_item_description))

    init {
        // Inflation has to come first: the title and description delegates find their views by id
        // among the children added here.
        inflateLayout(Layouts.plus_home_layout_service_common_item)

        val typedArray = context.obtainStyledAttributes(attributeSet, Styleables.ServiceCommonItem, defStyleAttr, defStyleRes)

        applyTitleAttributes(typedArray)

        // Recycling hands the array back for reuse, so every attribute read must happen before
        // this call.
        typedArray.recycle()
    }

    fun applyTitleAttributes(typedArray: TypedArray) = with(typedArray) {
        val titleResId = getText(Styleables.ServiceCommonItem_title)
        titleView.text = titleResId
    }

    internal var descriptionText: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    // Looks the view up by id; a missing view or one of another type fails here.
    private class TitleViewFinder(
        private val view: View,
        private val id: Int
    ) : (KProperty<*>) -> TextView {
        override fun invoke(property: KProperty<*>): TextView {
            return try {
                view.findViewById<View?>(id) as TextView
            } catch (e: ClassCastException) {
                throw ViewCastException(property, e)
            }
        }
    }

    private class DescriptionViewFinder(
        private val view: View,
        private val id: Int
    ) : (KProperty<*>) -> TextView {
        override fun invoke(property: KProperty<*>): TextView {
            return try {
                view.findViewById<View?>(id) as TextView
            } catch (e: ClassCastException) {
                throw ViewCastException(property, e)
            }
        }
    }
}
