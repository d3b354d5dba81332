/*
 * Returns the resource id that the context's theme assigns to the AppCompat toolbarStyle
 * attribute, resolved again on every call.
 */
package com.yandex.plus.home.feature.webviews.internal.toolbar

import android.content.Context

import viewutils.resolveAttributeValue

internal class ThemeResourceIdProvider(
    private val context: Context
) : () -> Int {

    override fun invoke(): Int {
        return context.theme.resolveAttributeValue(androidx.appcompat.R.attr.toolbarStyle).resourceId
    }
}
