/*
 * Shows a badge from an inflated layout, where one optional state object sets the background, icon
 * and text in a single call. Passing null hides the background view without clearing the icon or
 * text. A non-null state shows the background again and applies all three parts.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.databinding.NfcCardBadgeBinding

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

import com.yandex.bank.core.utils.ui.getColorCompat
import com.yandex.bank.core.utils.ui.getDrawableCompat

import com.yandex.bank.core.utils.ui.context

class NfcCardBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so its views exist before any setter
     * runs.
     */
    val binding = NfcCardBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setBackground(drawableResId: Int) {
        binding.backgroundNfcCardBadge.background =
            binding.context.getDrawableCompat(drawableResId)
    }

    private fun setIcon(iconImageModel: ImageModel) {
        iconImageModel.bind(binding.imageNfcCardBadge)
    }

    /**
     * Public so the text can change without replacing the whole state; the colour argument is a
     * resource id resolved through the binding's context.
     */
    fun setText(text: Text, textColorResId: Int) {
        binding.textNfcCardBadge.text = text.resolve(binding.context)
        binding.textNfcCardBadge.setTextColor(binding.context.getColorCompat(textColorResId))
    }

    fun setNfcBadgeState(state: NfcBadgeState?) {
        binding.backgroundNfcCardBadge.isVisible = state != null
        state?.let {
            setBackground(it.background)
            setIcon(it.icon)
            setText(it.text, it.textColorResId)
        }
    }

    /**
     * The background and text colour are resource ids, resolved only when the state is applied.
     */
    data class NfcBadgeState(
        val background: Int,
        val icon: ImageModel,
        val text: Text,
        val textColorResId: Int
    ) {
        /**
         * Prints under the name State rather than the class name.
         */
        override fun toString(): String =
            "State(background=$background, icon=$icon, text=$text, textColorResId=$textColorResId)"
    }
}
