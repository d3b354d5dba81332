/*
 * A FrameLayout holding a background view and a cross view that sizes both children from styled
 * attributes, adds a press animator and reports itself to accessibility as a Button. The init
 * block runs once, and after it callers use bindState to tint the cross and to show or hide the
 * tinted background.
 */
package com.yandex.bank.widgets.common.banners

import com.yandex.bank.widgets.common.R.string as StringResources
import com.yandex.bank.widgets.common.R.animator as AnimatorResources
import com.yandex.bank.widgets.common.R.styleable as StoryBarStyleable
import com.yandex.bank.widgets.common.databinding.CloseBannerButtonBinding
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isInvisible
import kotlin.math.roundToInt

class CloseBannerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, because Kotlin runs initializers in order and the init block replaces
     * the layout params of these children.
     */
    private val binding = CloseBannerButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        contentDescription = resources.getString(StringResources.tech_close_banner)

        context.theme.obtainStyledAttributes(
            attrs,
            StoryBarStyleable.CloseBannerButtonView,
            defStyleAttr,
            defStyleAttr,
        ).apply {
            // A missing attribute gives 0F, which makes a zero-size square, and a value such as
            // 23.6 px rounds to a 24 by 24 square.
            val closeBannerButtonBackgroundSize = getDimension(
                StoryBarStyleable.CloseBannerButtonView_yb_closeBannerButtonBackgroundSize, 0F
            ).roundToInt()
            binding.closeBannerButtonBackground.layoutParams = LayoutParams(
                closeBannerButtonBackgroundSize, closeBannerButtonBackgroundSize
            ).apply {
                gravity = Gravity.CENTER
            }
            val closeBannerButtonCrossSize = getDimension(
                StoryBarStyleable.CloseBannerButtonView_yb_closeBannerButtonSize, 0F
            ).roundToInt()
            binding.closeBannerButtonCross.layoutParams = LayoutParams(
                closeBannerButtonCrossSize, closeBannerButtonCrossSize
            ).apply {
                gravity = Gravity.CENTER
            }
            // The typed array must not be read after recycle, so every attribute is read above it.
            recycle()
        }

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorResources.yb_button_click)
    }

    fun bindState(state: State) = with(binding) {
        closeBannerButtonCross.drawable.setTint(state.crossColor)
        // Invisible rather than gone, so a null background is hidden but still takes up its space.
        // The tint step below is then skipped, so the old tint stays on the drawable.
        closeBannerButtonBackground.isInvisible = state.backgroundColor == null
        state.backgroundColor?.let { closeBannerButtonBackground.drawable.setTint(it) }
    }

    data class State(
        @ColorInt val crossColor: Int,
        @ColorInt val backgroundColor: Int?
    )

    /**
     * Accessibility services announce this view as a button.
     */
    override fun getAccessibilityClassName() = Button::class.java.name
}
