// Stand-in for the bank SDK's spoiler helper of SpoilerFrameLayout (missing from this checkout; the layout
// names it SettingPayload): reads a spoiler from the BankSdkSpoilers attributes, changes its colour,
// measures a fixed-size spoiler and places the renderer's area in the view by the spoiler's gravity.
package com.yandex.bank.core.design.spoiler

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.view.View
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.widgets.common.R

class SettingPayload {

    fun readSpoiler(attributes: TypedArray): Spoiler {
        val size = Spoiler.toSpoilerSize(
            attributes.getDimension(R.styleable.BankSdkSpoilers_spoilerWidth, 0f),
            attributes.getDimension(R.styleable.BankSdkSpoilers_spoilerHeight, 0f),
            attributes.getInt(R.styleable.BankSdkSpoilers_spoilerHorizontalGravity, Spoiler.HorizontalGravity.LEFT.value),
            attributes.getInt(R.styleable.BankSdkSpoilers_spoilerVerticalGravity, Spoiler.VerticalGravity.TOP.value),
        )
        val color = if (attributes.hasValue(R.styleable.BankSdkSpoilers_spoilerColor)) {
            ColorModel.Raw(attributes.getColor(R.styleable.BankSdkSpoilers_spoilerColor, 0))
        } else {
            Spoiler.getDefaultColor()
        }
        return Spoiler(size = size, color = color)
    }

    fun applyColor(color: ColorModel?, shouldRenderSpoiler: Boolean, spoiler: Spoiler): Spoiler =
        spoiler.copy(
            color = color ?: Spoiler.getDefaultColor(),
            isSpoilerEnabled = if (shouldRenderSpoiler) Spoiler.SpoilerEnable.ENABLED else Spoiler.SpoilerEnable.DISABLED,
        )

    fun measureWidth(size: Spoiler.Size.Fixed, widthMeasureSpec: Int, view: View): Int =
        View.MeasureSpec.makeMeasureSpec(View.resolveSize(size.widthPx, widthMeasureSpec), View.MeasureSpec.EXACTLY)

    fun measureHeight(size: Spoiler.Size.Fixed, heightMeasureSpec: Int, view: View): Int =
        View.MeasureSpec.makeMeasureSpec(View.resolveSize(size.heightPx, heightMeasureSpec), View.MeasureSpec.EXACTLY)

    /** The whole view for an Auto spoiler; a fixed one keeps its size, placed by its gravity. */
    fun updateRenderer(context: Context, renderer: SpoilerRenderer, view: View, spoiler: Spoiler) {
        val area = when (val size = spoiler.size) {
            Spoiler.Size.Auto -> Rect(0, 0, view.width, view.height)
            is Spoiler.Size.Fixed -> {
                val width = minOf(size.widthPx, view.width)
                val height = minOf(size.heightPx, view.height)
                val left = when (size.horizontalGravity) {
                    Spoiler.HorizontalGravity.LEFT -> 0
                    Spoiler.HorizontalGravity.CENTER -> (view.width - width) / 2
                    Spoiler.HorizontalGravity.RIGHT -> view.width - width
                }
                val top = when (size.verticalGravity) {
                    Spoiler.VerticalGravity.TOP -> 0
                    Spoiler.VerticalGravity.CENTER -> (view.height - height) / 2
                }
                Rect(left, top, left + width, top + height)
            }
        }
        renderer.update(area, spoiler.color.resolveColor(context))
    }
}
