/*
 * Shows a title and a subtitle in a LinearLayout whose child views come from the inflated
 * TextsHolderBinding, and setTexts fills both at once.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.bank.widgets.common.databinding.TextsHolderBinding

internal class TextsHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TextsHolderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * A null text empties its view, while a null color keeps the view's current color, so a color
     * set earlier stays through later calls.
     */
    fun setTexts(
        title: String?,
        titleColor: Int?,
        description: String?,
        descriptionColor: Int?
    ) {
        binding.apply {
            this.title.text = title
            titleColor?.let { this.title.setTextColor(it) }
            subtitle.text = description
            descriptionColor?.let { subtitle.setTextColor(it) }
        }
    }
}
