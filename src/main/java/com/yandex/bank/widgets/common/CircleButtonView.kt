/*
 * Renders one round action button with an icon, a title and an optional header label, all taken
 * from one State. bindState is the full entry point: it fills the header and the view's content
 * description, then calls bindTitle and bindIcon, which can also be called alone to refresh just
 * one part. The enabled flag never blocks input here; it only sets the alpha of the icon and title
 * through setEnabledAlpha.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.databinding.CircleButtonViewBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.core.utils.ui.context
import com.yandex.bank.widgets.common.R.color as ColorRes
import com.yandex.bank.widgets.common.setUpView

class CircleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding's views are added to this layout as its own children.
     */
    private val binding = CircleButtonViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setUpView(this)
    }

    fun bindIcon(state: State) {
        with(binding) {
            val imageModel = state.image
            imageModel.bind(circleButton)
            circleButton.setEnabledAlpha(state.enabled)
        }
    }

    fun bindTitle(state: State) {
        with(binding.title) {
            text = state.buttonTitle.resolve(context)
            setEnabledAlpha(state.enabled)
        }
    }

    fun bindState(state: State) {
        with(binding) {
            // Header text and visibility both follow textLabelText, so a null label clears and
            // hides the header instead of leaving old text showing.
            header.text = state.textLabelText?.resolve(header.context)
            header.isVisible = state.textLabelText != null
            // The title also serves as the whole view's accessibility description, so it is read
            // out with the same words that are shown.
            contentDescription = state.buttonTitle.resolve(this.context)

            bindTitle(state)

            bindIcon(state)
        }
    }

    /**
     * id identifies the button to the list differ and to click callbacks; data class equality
     * covers every field, so a change in any of them counts as new content.
     */
    data class State(
        val id: String,
        val image: ImageModel,
        val buttonTitle: Text,
        val enabled: Boolean = true,
        val textLabelText: Text? = null,
        val backgroundColor: ColorModel = ColorModel.Attr(ColorRes.circle_button_background),
        val textColor: ColorModel = ColorModel.Attr(ColorRes.circle_button_text_color),
    )

    companion object {
        // Disabled views are dimmed rather than hidden.
        fun View.setEnabledAlpha(isEnabled: Boolean) {
            // Example: enabled gives full opacity 1, disabled gives 0.2; only alpha changes, and
            // clickability is left to the caller.
            alpha = if (isEnabled) 1f else 0.2f
        }
    }
}
