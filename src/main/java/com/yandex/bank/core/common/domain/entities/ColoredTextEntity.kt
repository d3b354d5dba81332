/*
 * Parcelable pairing of raw text with a ColorModel.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColoredTextEntity(
    val text: String,
    val color: ColorModel
) : Parcelable {
    /**
     * Wraps only the string, so the color is dropped from the result.
     */
    fun toConstantText(): Text.Constant = Text.constant(text)
}
