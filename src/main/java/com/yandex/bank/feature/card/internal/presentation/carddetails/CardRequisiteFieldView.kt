/*
 * Card-styled view that shows one requisite field: an optional hint, a value text and a copy icon.
 * The layout is inflated and attached in the constructor, and the card look is set once in init.
 * After that, each setState call pushes a new field state into the bound views, rebuilding the
 * value text only when it has changed.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.widgets.common.databinding.CardRequisiteFieldBinding
import com.yandex.bank.widgets.common.ColorRes
import com.yandex.bank.widgets.common.RequisiteDimens
import com.yandex.bank.core.utils.ui.getColor
import com.yandex.bank.core.utils.ui.dimenPixelSize
import com.yandex.bank.core.utils.ui.setTextOrHide

internal class CardRequisiteFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToRoot adds the inflated layout as this card's child straight away,
     * so the binding's views are on screen without a separate addView.
     */
    private val binding = CardRequisiteFieldBinding.inflate(LayoutInflater.from(context), this, true)

    val icon: ImageView
        get() = binding.copyIcon

    init {
        setCardBackgroundColor(getColor(context, ColorRes.cardBackground))
        setCardElevation(0f)
        // The corner radius comes from a dimension resource converted to pixels and then to the
        // float that CardView expects.
        setRadius(dimenPixelSize(RequisiteDimens.RADIUS).toFloat())
        applyCopyable()
    }

    fun setState(state: RequisiteFieldState) {
        binding.textHint.setTextOrHide(state.hint)
        // The spannable value is rebuilt only when the shown text differs from state.text, so
        // repeated calls with an equal value keep the current text object.
        if (binding.textValue.text != state.text) {
            binding.textValue.text = SpannableString(state.text.toCharSequence(context)).apply {
                // The span covers the whole value, from index 0 to its length, and is set with no
                // span flags.
                setSpan(RequisiteCopySpan(), 0, this.length, 0)
            }
        }
        // A disabled copy flag hides only the copy icon; hint and value stay visible.
        if (state.isCopyEnabled) {
            binding.copyIcon.show()
        } else {
            binding.copyIcon.hide()
        }
    }
}
