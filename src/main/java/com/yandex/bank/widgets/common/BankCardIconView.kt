/*
 * Shows a card image with an optional status icon, a progress indicator and an optional tooltip,
 * all set together through setState. The view gives touch feedback by dimming itself and tinting
 * the status icon while pressed. The tooltip field holds the tooltip last shown. setState,
 * hideTooltip, detaching from the window and the tooltip's own dismiss listener all clear that
 * field.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.core.utils.ui.bindingContext
import com.yandex.bank.widgets.common.databinding.BankCardIconBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.core.utils.ui.getColor
import com.yandex.bank.core.utils.ui.dimen
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

class BankCardIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A null imageStatus hides the status icon, and a null tooltip leaves no tooltip shown.
     */
    data class State(
        val imageStatus: ImageModel?,
        val imageCard: ImageModel,
        val tooltip: Text?,
        val contentDescription: Text?,
        val hasProgress: Boolean,
    )

    private val binding = BankCardIconBinding.inflate(LayoutInflater.from(context), this)

    private val pressedTintColor = getColor(context, R.color.cardPressedTint)

    private var tooltip: Tooltip? = null

    init {
        // onTouchEvent only gives press feedback while isClickable is true, so it is enabled from
        // the start.
        isClickable = true
    }

    // Baseline sits at the bottom edge of the view.
    override fun getBaseline(): Int {
        return measuredHeight
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the tooltip so it does not stay on screen after the view leaves the window.
        hideTooltip()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isClickable) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // DOWN drops opacity to 0.2 and tints the status icon. UP or CANCEL restores
                    // both, and other actions such as MOVE change nothing. Calling super keeps
                    // normal click handling.
                    alpha = 0.2f
                    binding.imageStatus.imageTintList =
                        ColorStateList.valueOf(pressedTintColor)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    alpha = 1f
                    binding.imageStatus.imageTintList = null
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setState(state: State) = with(binding) {
        progress.isInvisible = !state.hasProgress
        // The old tooltip is hidden first, so a state whose tooltip is null clears any tooltip
        // already showing.
        hideTooltip()
        state.tooltip?.let { showTooltip(it) }
        state.imageStatus.bind(imageStatus)
        imageStatus.isVisible = state.imageStatus != null
        (imageStatus.drawable as? AnimationDrawable)?.start()
        state.imageCard.bind(imageCard)
        contentDescription = state.contentDescription?.resolve(binding.bindingContext)
    }

    fun showTooltip(subtitle: Text, bgColor: Int = R.color.defaultBackgroundColor) {
        tooltip = Tooltip.Builder.createBuilder(context)
            .setSubtitle(subtitle)
            .setBackgroundColor(bgColor)
            .setDismissOnClick(true)
            .setOnDismissListener { tooltip = null }
            .setDismissOnOutsideTouch(true)
            .setSubtitleTextColor(R.color.tooltipSubtitleText)
            .setPosition(Tooltip.PreferredPosition.TOP)
            .setGravity(Tooltip.PreferredGravity.CENTER)
            .setOffsetX(dimen(DimenRes.tooltipOffsetX))
            .build()
            .also { it.show(this) }
    }

    fun hideTooltip() {
        tooltip?.pause()
        tooltip = null
    }
}
