/*
 * Renders one dashboard card from a State: a background tint and image, a title with an icon,
 * balance text with spoiler particles, an optional trailing icon and an optional DivKit overlay.
 * bindState applies the state's fields to the inflated binding and then installs a spoiler
 * listener. That listener rebuilds the card's content description whenever the balance is hidden
 * or revealed. The card background drawable is set in init, and bindState tints it. onCardReady is
 * passed on as the callback of the background image load.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard3.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.widgets.common.databinding.DashboardCardViewBinding
import com.yandex.bank.widgets.common.DrawableResources
import com.yandex.div2.DivData
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.core.utils.ui.load
import com.yandex.bank.widgets.common.StringResources
import com.yandex.bank.core.utils.ui.setText
import com.yandex.bank.core.utils.ui.setTextColor

internal class DashboardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DashboardCardViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(DrawableResources.card_background)
        // Clipping to the outline keeps the background image and the overlay inside the shape of
        // card_background.
        clipToOutline = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * The description is rebuilt inside the spoiler listener, so it follows the hidden state. When
     * hidden, it reads the title plus balance_hidden. When shown, it prefers the a11y balance and
     * falls back to the visible balance text.
     */
    private fun setContentDescription(state: State) {
        binding.balance.setSpoilerStateListener {
            val title = (state.title)
                .toCharSequence(context)
            val v = if (it) {
                "$title ${context?.getString(StringResources.balance_hidden)}"
            } else {
                var balance = state
                    .a11y
                    ?.balance
                    ?.toCharSequence(context)
                if (balance == null) {
                    balance = state
                        .balance
                        .toCharSequence(context)
                }
                "$title $balance"
            }
            contentDescription = v
        }
    }

    fun setActionHandler(handler: (Uri) -> Boolean) {
        binding.divkitOverlay.setActionHandler(handler)
    }

    fun bindState(state: State, onCardReady: () -> Unit) {
        // Tints the drawable set in init with the state's resolved color.
        background.setTint(state.backgroundColor.resolveColor(context))
        ((state.backgroundImage)).load(binding.background) { onCardReady() }
        ((state.titleIcon)).bind(binding.titleIcon)
        ((binding.title)).setText(state.title)
        ((binding.title)).setTextColor(state.titleColor)
        ((binding.balance)).setTextColor(state.balanceColor)
        ((binding.balance)).setText(state.balance)
        ((binding.balance)).setParticleColor(
            state.spoilerParticleColor
        )
        val iconAfterTitle = state.iconAfterTitle
        // With no icon the slot is GONE and takes no space. Otherwise the icon is bound first and
        // then shown.
        binding.iconAfterTitle.visibility = if (iconAfterTitle == null) {
            View.GONE
        } else {
            iconAfterTitle.bind(binding.iconAfterTitle)
            View.VISIBLE
        }
        // Visibility follows whether an overlay is present. setData runs only for a non-null
        // overlay, so a null overlay hides the previous data without clearing it.
        binding.divkitOverlay.isVisible = state.divkitOverlay != null
        state.divkitOverlay?.let { binding.divkitOverlay.setData(it) }
        // Runs last, so the listener captures this state rather than an earlier one.
        setContentDescription(state)
    }

    internal data class State(
        val id: String,
        val title: Text,
        val titleColor: ColorModel,
        val titleIcon: ImageModel?,
        val iconAfterTitle: ImageModel?,
        val balance: Text,
        val balanceColor: ColorModel,
        val spoilerParticleColor: ColorModel,
        val backgroundImage: ImageModel?,
        val backgroundColor: ColorModel,
        val divkitOverlay: DivData?,
        val a11y: CardA11yViewState?
    ) {
        data class CardA11yViewState(val balance: Text?)
    }
}
