package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.styleable as StoryBarStyleable
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.core.utils.ui.getColor
import com.yandex.bank.widgets.common.R.color as ColorRes

class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private val DEFAULT_CORNER_RADIUS = 4.dp.toFloat()
    }

    /**
     * Declared before state and the init block so both can use it, because property initializers
     * and init run in declaration order.
     */
    private val defaultBackgroundColor = getColor(context, ColorRes.skeletonColor)

    private var state: State = State(
        backgroundColor = defaultBackgroundColor
    )

    init {
        context.theme.obtainStyledAttributes(attrs, StoryBarStyleable.BankSdkSkeletonView, 0, 0).apply {
            val restoredState = State(
                shape = getInt(StoryBarStyleable.BankSdkSkeletonView_shape, GradientDrawable.RECTANGLE),
                cornerRadius = getDimension(StoryBarStyleable.BankSdkSkeletonView_cornerRadius, DEFAULT_CORNER_RADIUS),
                backgroundColor = getColor(StoryBarStyleable.BankSdkSkeletonView_backgroundColor, defaultBackgroundColor)
            )
            // Discards the placeholder state above and applies the attribute values, which also
            // sets the first background; recycle comes only after every read.
            render { restoredState }
            recycle()
        }
    }

    private fun createBackgroundDrawable(): GradientDrawable =
        GradientDrawable().apply {
            shape = this@SkeletonView.state.shape
            cornerRadius = this@SkeletonView.state.cornerRadius
            setColor(this@SkeletonView.state.backgroundColor)
        }

    /**
     * Every call builds a new drawable, so a change such as render { it.copy(cornerRadius = 8f) }
     * appears immediately.
     */
    fun render(action: (State) -> State) {
        state = action(state)
        background = createBackgroundDrawable()
    }

    data class State(
        val shape: Int = GradientDrawable.RECTANGLE,
        val cornerRadius: Float = DEFAULT_CORNER_RADIUS,
        val backgroundColor: Int,
    )
}
