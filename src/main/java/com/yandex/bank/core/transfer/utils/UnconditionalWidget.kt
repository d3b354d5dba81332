/*
 * A ConstraintLayout banner that shows a State: bind sets the description text and color, tints
 * the background, shows or hides the icon, then stores the state. A click anywhere on the view
 * passes the last bound state to the registered listener, so clicks before any bind do nothing.
 */
package com.yandex.bank.core.transfer.utils

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.widgets.common.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.core.utils.ui.getDrawableCompat
import com.yandex.bank.widgets.common.databinding.UnconditionalWidgetBinding

class UnconditionalWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the child views directly into this layout as their parent.
     */
    private val binding: UnconditionalWidgetBinding =
        UnconditionalWidgetBinding.inflate(LayoutInflater.from(context), this)

    var state: State? = null

    /**
     * Does nothing until setClickListener replaces it.
     */
    private var clickListener: (State) -> Unit = {}

    init {
        setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        state?.let(clickListener)
    }

    private fun setWidgetBackground(backgroundColor: ColorModel) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same resource.
        val background = context.getDrawableCompat(R.drawable.bg_unconditional_widget)!!.mutate()
        background.setTint(backgroundColor.resolveColor(context))
        setBackground(background)
    }

    fun bind(state: State) {
        binding.description.text = state.description.resolve(binding.description.context)
        binding.description.setTextColor(state.descriptionTextColor.resolveColor(binding.description.context))
        setWidgetBackground(state.backgroundColor)
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // there is no icon.
        binding.unconditionalWidgetIcon.visibility = if (state.icon == null) View.INVISIBLE else View.VISIBLE
        state.icon?.let { it.bind(binding.unconditionalWidgetIcon) }
        // The state is stored only after the views show it, so a click always reports the state on
        // screen.
        this.state = state
    }

    fun setClickListener(clickListener: (State) -> Unit) {
        this.clickListener = clickListener
    }

    data class State(
        val description: Text,
        val icon: ImageModel?,
        val backgroundColor: ColorModel,
        val descriptionTextColor: ColorModel,
        val action: String?
    )
}
