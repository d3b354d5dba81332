/*
 * Holds the server's interest hint, made of a text, an amount and three light/dark color pairs,
 * and turns it into a SavingsHintEntity.WithAmount for the UI. The amount goes through
 * MoneyMapper. Each color pair is passed to ColorModels.of, and each pair has its own theme
 * attribute as the fallback.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.feature.savings.internal.entities.SavingsHintEntity
import com.yandex.bank.core.common.data.network.mappers.MoneyMapper
import com.yandex.bank.core.utils.ColorModels
import com.yandex.bank.core.presentation.ColorAttrs
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.utils.ColorModel

@JsonClass(generateAdapter = true)
data class SavingsInterestHintResponse(
    @param:Json(name = "text")
    val text: String,
    @param:Json(name = "text_color")
    val textColor: Themes<String>,
    @param:Json(name = "amount")
    val amount: Money,
    @param:Json(name = "amount_background")
    val amountBackground: Themes<String>,
    @param:Json(name = "amount_text_color")
    val amountTextColor: Themes<String>,
) {

    // Falls back to theme attributes when a color can't be built from the response.
    fun toUiModel(): SavingsHintEntity.WithAmount =
        SavingsHintEntity.WithAmount(
            amount = MoneyMapper.toEntity(amount),
            amountTextColorModel = amountTextColor.let {
                // The amount's text color falls back to ColorAttrs.amountTextColor, not to the
                // general text color attribute.
                ColorModels.of(it.light, it.dark) ?: ColorModel.Attr(ColorAttrs.amountTextColor)
            },
            amountBackgroundColorModel =
            amountBackground.let {
                // The background uses its own attribute, so a missing background never borrows a
                // text color.
                ColorModels.of(it.light, it.dark) ?: ColorModel.Attr(ColorAttrs.amountBackgroundColor)
            },
            textValue = text,
            textColorModel = textColor.let { ColorModels.of(it.light, it.dark) ?: ColorModel.Attr(ColorAttrs.textColor) }
        )
}
