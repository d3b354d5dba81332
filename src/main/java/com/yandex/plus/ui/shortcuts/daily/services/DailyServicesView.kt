/*
 * Sets up an overlapping row of images. Three dimension resources, read as pixels, are passed to
 * the parent's setImageDimensions once, at construction.
 */
package com.yandex.plus.ui.shortcuts.daily.services

import android.content.Context
import android.util.AttributeSet
import com.yandex.plus.ui.core.OverlappingImagesView
import plusres.Dimens
import viewutils.ViewAttributeReader

internal class DailyServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlappingImagesView(context, attrs, defStyleAttr) {

    init {
        // This runs in init, so views built in code and views inflated from XML both get these
        // sizes before their first measure.
        setImageDimensions(
            offsetX = ViewAttributeReader.getDimensionPixelSize(this, Dimens.dailyServicesOffsetX),
            radius = ViewAttributeReader.getDimensionPixelSize(this, Dimens.dailyServicesRadius),
            strokeWidth = ViewAttributeReader.getDimensionPixelSize(this, Dimens.dailyServicesStrokeWidth)
        )
    }
}
