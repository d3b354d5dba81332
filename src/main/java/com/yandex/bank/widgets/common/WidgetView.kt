/*
 * Renders a card from a State: a title and an optional description in a two-child flipper, an
 * optional button with a delimiter, an image or a small icon, and background colors. Everything is
 * driven by the state setter. The first non-null state clears the views and writes its texts into
 * the visible flipper child. A later, different state is bound against the previous one so that
 * colors animate from the old values, and its texts go into the hidden child before the flipper
 * animates to it. A click on the root sends the state's action to the listener set through
 * setOnActionListener.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.anim as AnimRes
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.core.utils.ui.bindingContext
import com.yandex.bank.widgets.common.databinding.WidgetViewBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolveText
import com.yandex.bank.core.utils.ui.getDimenFloat
import com.yandex.bank.core.utils.ui.animateBackgroundColor

class WidgetView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attributeSet, defStyle) {

    private val binding = WidgetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These sizes and margins are read once at construction and reused by every bindState call.
     */
    private val imageSize = resources.getDimensionPixelSize(DimenRes.image_view_size)
    private val smallImageSize = resources.getDimensionPixelSize(DimenRes.small_image_view_size)
    private val imageMargin = resources.getDimensionPixelSize(DimenRes.card_view_offset_primary)
    private val imageMarginStart =
        resources.getDimensionPixelSize(DimenRes.card_view_offset_secondary)

    init {
        cardElevation = 0f
        radius = context.getDimenFloat(resId = DimenRes.default_card_corner_radius)
        binding.flipper.apply {
            inAnimation = AnimationUtils.loadAnimation(context, AnimRes.enter)
            outAnimation = AnimationUtils.loadAnimation(context, AnimRes.exit)
        }
    }

    private var actionListener: ((String) -> Unit)? = null
    var state: State? = null
        set(value) {
            when {
                // For a first state, resetViews clears leftovers so nothing stale shows. Because
                // lastState is null, bindState sets colors at once instead of animating, and the
                // texts are written without a flip.
                value != null && state == null -> {
                    resetViews()
                    bindState(value, state)
                    setTexts(value)
                }
                // For a changed state, the old state is passed so backgrounds animate from its
                // colors. The texts then go into the hidden child and the flipper animates to it.
                value != null && state != null && value != state -> {
                    bindState(value, state)
                    transitionToNext(value)
                }
            }
            // A null value, or one equal to the current state, touches no view and is only stored.
            // After a null, the next non-null state takes the first-state path again.
            field = value
        }

    private fun setTexts(state: State) = setCurrentTexts(
        state.title.resolveText(context).toString(),
        state.titleTextColor.resolveColor(context),
        state.description?.resolveText(context)?.toString(),
        state.descriptionTextColor?.resolveColor(context)
    )

    /**
     * Both flipper children must be TextsHolder, or these casts throw ClassCastException.
     */
    private fun resetTextHolders() {
        (binding.flipper.currentView as TextsHolder).setTexts(null, null, null, null)
        (binding.flipper.nextView as TextsHolder).setTexts(null, null, null, null)
    }

    private fun resetViews() {
        resetTextHolders()
        binding.delimiter.setBackgroundColor(Color.TRANSPARENT)
        binding.button.text = ""
        binding.button.setTextColor(Color.TRANSPARENT)
        binding.button.setBackgroundColor(Color.TRANSPARENT)
        binding.imageView.setImageDrawable(null)
    }

    /**
     * The button and delimiter show only when all five button fields are set. For example, a state
     * with buttonText but no action hides both.
     */
    private fun isComplete(state: State): Boolean {
        return state.action != null
                && state.buttonText != null
                && state.delimiterColor != null
                && state.buttonTextColor != null
                && state.buttonBackgroundColor != null
    }


    private fun setCurrentTexts(
        title: String, titleColor: Int, description: String?, descColor: Int?
    ) {
        (binding.flipper.currentView as TextsHolder).setTexts(
            title, titleColor, description, descColor
        )
    }


    private fun setNextTexts(
        title: String, titleColor: Int, description: String?, descColor: Int?
    ) {
        (binding.flipper.nextView as TextsHolder).setTexts(
            title, titleColor, description, descColor
        )
        // Texts are filled in before showNext, so the enter animation loaded in init plays with
        // the new content already in place.
        binding.flipper.showNext()
    }


    /**
     * The target falls back to the view's current ColorDrawable color, then to transparent, so a
     * null color keeps what the view already shows. An animation runs only when the previous state
     * had a color for this view.
     */
    private fun applyBackground(view: View, targetColor: Int?, previousColor: Int?) {
        val color = targetColor ?: (view.background as? ColorDrawable)?.color
            ?: Color.TRANSPARENT
        if (previousColor != null) {
            view.animateBackgroundColor(previousColor, color, 300)
        } else {
            view.setBackgroundColor(color)
        }
    }

    private fun transitionToNext(state: State) = setNextTexts(
        state.title.resolveText(context).toString(),
        state.titleTextColor.resolveColor(context),
        state.description?.resolveText(context)?.toString(),
        state.descriptionTextColor?.resolveColor(context)
    )

    private fun bindState(state: State, lastState: State?) {
        // actionListener is read at click time, so a listener registered after binding still
        // receives clicks. A state with a null action ignores clicks.
        binding.root.setOnClickListener { state.action?.let { actionListener?.invoke(it) } }

        // A null delimiterColor leaves the delimiter's earlier color in place instead of clearing
        // it.
        state.delimiterColor?.let {
            binding.delimiter.setBackgroundColor(it.resolveColor(binding.bindingContext))
        }
        binding.delimiter.isVisible = isComplete(state)

        // This assignment runs even when buttonText is null, which clears the old button text. A
        // null text color, by contrast, keeps the previous one.
        binding.button.text = state.buttonText?.resolveText(binding.bindingContext)
        state.buttonTextColor?.let { binding.button.setTextColor(it.resolveColor(binding.bindingContext)) }

        val nextBackgroundColor = state.backgroundColor.resolveColor(binding.bindingContext)
        val currentBackgroundColor = lastState?.backgroundColor?.resolveColor(binding.bindingContext)
        applyBackground(binding.root, nextBackgroundColor, currentBackgroundColor)

        val nextButtonBackgroundColor = state.buttonBackgroundColor?.resolveColor(binding.bindingContext)
        val currentButtonBackgroundColor = lastState?.buttonBackgroundColor?.resolveColor(binding.bindingContext)
        applyBackground(
            binding.button, nextButtonBackgroundColor, currentButtonBackgroundColor
        )

        binding.button.isVisible = isComplete(state)

        when {
            // image wins over icon. The image is full size with no margins and is pinned to the
            // bottom by a bias of 1.0. The icon is small, has margins, and is centered vertically
            // by a bias of 0.5.
            state.image != null -> {
                val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                with(layoutParams) {
                    setMargins(0, 0, 0, 0)
                    width = imageSize
                    height = imageSize
                    verticalBias = FULL_IMAGE_RATIO
                }
                // The changed params are reassigned so the view applies them and lays out again.
                binding.imageView.layoutParams = layoutParams
                binding.imageView.isVisible = true
                state.image.bind(binding.imageView)
            }
            state.icon != null -> {
                val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                with(layoutParams) {
                    setMargins(imageMarginStart, imageMargin, imageMargin, imageMargin)
                    width = smallImageSize
                    height = smallImageSize
                    verticalBias = IMAGE_RATIO
                }
                binding.imageView.layoutParams = layoutParams
                binding.imageView.isVisible = true
                state.icon.bind(binding.imageView)
            }
            else -> {
                // With neither an image nor an icon, the view is hidden. Its old drawable stays
                // until the next bind or resetViews.
                binding.imageView.isVisible = false
            }
        }
    }

    /**
     * Any setBackgroundColor call on this card recolors the card through setCardBackgroundColor
     * instead of replacing its background drawable.
     */
    override fun setBackgroundColor(@ColorInt color: Int) = setCardBackgroundColor(color)

    fun setOnActionListener(actionListener: (String) -> Unit) {
        this.actionListener = actionListener
    }

    /**
     * Non-nullable fields are always applied. For nullable ones, bindState either keeps the
     * earlier value, hides the part, or clears it, as noted above.
     */
    data class State(
        val title: Text,
        val description: Text?,
        val buttonText: Text?,
        val image: ImageModel?,
        val icon: ImageModel?,
        val backgroundColor: ColorModel,
        val titleTextColor: ColorModel,
        val descriptionTextColor: ColorModel?,
        val delimiterColor: ColorModel?,
        val buttonTextColor: ColorModel?,
        val buttonBackgroundColor: ColorModel?,
        val action: String?,
        val type: Type,
    ) {
        enum class Type {
            LIMIT,
            INFO
        }
    }

    companion object {
        // Vertical bias of the small icon
        private const val IMAGE_RATIO = 0.5f

        // Vertical bias of the full-size image
        private const val FULL_IMAGE_RATIO = 1.0f
    }

}
