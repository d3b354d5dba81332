/*
 * Describes a spoiler overlay as an immutable value: whether it is shown, its size, its color and
 * whether it is enabled. Size is either Auto or Fixed with dimensions and gravities. The companion
 * turns raw numbers into these types and falls back to defaults on unknown input.
 */
package com.yandex.bank.core.design.spoiler

import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.widgets.common.R

data class Spoiler(
    val shown: Boolean = false,
    val size: Size = Size.Auto,
    val color: ColorModel = getDefaultColor(),
    val isSpoilerEnabled: SpoilerEnable = SpoilerEnable.ENABLED
) {

    sealed interface Size {

        object Auto : Size

        data class Fixed(
            val widthPx: Int,
            val horizontalGravity: HorizontalGravity,
            val heightPx: Int,
            val verticalGravity: VerticalGravity
        ) : Size
    }

    enum class HorizontalGravity(val value: kotlin.Int) {

        LEFT(value = 0),
        CENTER(value = 1),
        RIGHT(value = 2)
    }

    enum class VerticalGravity(val value: kotlin.Int) {

        TOP(value = 0),
        CENTER(value = 1)
    }

    enum class SpoilerEnable {
        DISABLED, ENABLED
    }

    companion object {
        private val DEFAULT_COLOR = ColorModel.Attr(R.attr.spoilerColor)

        fun getDefaultColor(): ColorModel.Attr = DEFAULT_COLOR

        fun toSpoilerSize(
            widthDp: Float,
            heightDp: Float,
            horizontalGravityIndex: Int,
            verticalGravityIndex: Int
        ): Size {
            // A zero in either dimension means no fixed size, so width 120f with height 0f yields
            // Auto.
            if (widthDp == 0f || heightDp == 0f) return Size.Auto

            val horizontalGravityEnum = horizontalGravityOf(horizontalGravityIndex)
            val verticalGravityEnum = verticalGravityOf(verticalGravityIndex)

            // Fractions are truncated by toInt, so 48.9f becomes 48.
            return Size.Fixed(
                widthDp.toInt(),
                horizontalGravityEnum,
                heightDp.toInt(),
                verticalGravityEnum
            )
        }

        /**
         * Indices with no matching value fall back to a default: 5 gives LEFT here, and 2 gives
         * TOP in verticalGravityOf.
         */
        fun horizontalGravityOf(index: Int): HorizontalGravity =
            HorizontalGravity.entries.find { it.value == index } ?: HorizontalGravity.LEFT

        fun verticalGravityOf(index: Int): VerticalGravity =
            VerticalGravity.entries.find { it.value == index } ?: VerticalGravity.TOP
    }
}
