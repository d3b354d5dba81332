/*
 * Shows a card with a title, a description, an optional image, a loading indicator and a button.
 * Each render call pushes one State into the inflated views and the nested button, and nothing is
 * kept from the previous call. Button clicks go through handleClick to whatever listener
 * setListener last stored, so the listener can be set before or after the first render.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.databinding.ButtonWidgetBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.core.utils.ui.context
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.ui.resolveDimen
import com.yandex.bank.core.utils.ui.bindText
import com.yandex.bank.core.utils.ui.bindTextColor

class WidgetWithButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with the card as parent, so the layout's views sit directly inside this CardView;
     * the binding is public.
     */
    val binding = ButtonWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While null, button clicks are ignored.
     */
    private var listener: (() -> Unit)? = null

    init {
        setRadius(resolveDimen(context, DimenRes.widgetCornerRadius))
        cardElevation = 0f

        // Clicks go through handleClick, which reads the listener at click time, so a listener set
        // later still receives them.
        binding.button.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        listener?.invoke()
    }

    fun render(state: State) {
        setCardBackgroundColor(state.backgroundColor.resolveColor(binding.context))

        // Loading only toggles the indicator; this method does not disable the button.
        if (state.loading) {
            binding.loading.show()
        } else {
            binding.loading.hide()
        }

        binding.title.bindText(state.title)
        binding.title.bindTextColor(state.titleTextColor)
        binding.description.bindText(state.description)
        binding.description.bindTextColor(state.descriptionTextColor)
        // The button state is rebuilt from the widget state; the previous button state is ignored.
        binding.button.updateState {
            BankButtonView.State(
                title = state.buttonText,
                backgroundColor = state.buttonBackgroundColor,
                titleColor = state.buttonTextColor
            )
        }

        // The image is nullable and bind is still called with it, so a null image also reaches
        // binding.icon.
        state.image.bind(binding.icon)
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /**
     * The three nullable button fields are passed unchanged into BankButtonView.State.
     */
    data class State(
        val title: Text,
        val description: Text,
        val image: ImageModel?,
        val loading: Boolean,
        val backgroundColor: ColorModel,
        val titleTextColor: ColorModel,
        val descriptionTextColor: ColorModel,
        val buttonBackgroundColor: ColorModel?,
        val buttonTextColor: ColorModel?,
        val buttonText: Text?
    )
}
