/*
 * Shows a card with a title, a description, an optional image, a loading indicator and a switch.
 * Each render call writes one State into the views, including the switch's checked, enabled and
 * track tint values. Checked changes reach the listener stored by setListener through
 * handleCheckedChange, except those caused by render. Render brackets its isChecked write with the
 * suppressListener flag, so only user toggles are reported.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.databinding.SwitchWidgetBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.SwitchColor
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.core.utils.ui.context
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.ui.resolveDimen
import com.yandex.bank.core.utils.ui.bindText
import com.yandex.bank.core.utils.ui.bindTextColor

internal class WidgetWithSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding = SwitchWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While null, checked changes are dropped.
     */
    private var listener: ((Boolean) -> Unit)? = null

    // Set while the switch is updated from a state, so the listener only sees user changes.
    private var suppressListener = false

    init {
        setRadius(resolveDimen(context, DimenRes.widgetCornerRadius))
        cardElevation = 0f

        binding.switch.setOnCheckedChangeListener(::handleCheckedChange)
    }

    fun setListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Runs for every checked change, from the user or from render; the flag separates the two.
     */
    private fun handleCheckedChange(button: CompoundButton, checked: Boolean) {
        if (!suppressListener) {
            listener?.invoke(checked)
        }
    }

    fun render(state: State) {
        setCardBackgroundColor(state.backgroundColor.resolveColor(binding.context))

        if (state.loading) {
            binding.loading.show()
        } else {
            binding.loading.hide()
        }

        binding.title.bindText(state.title)
        binding.title.bindTextColor(state.titleTextColor)
        binding.description.bindText(state.description)
        binding.description.bindTextColor(state.descriptionTextColor)
        state.image.bind(binding.icon)

        // The order matters. If state.checked is true while the switch is off, setting isChecked
        // fires handleCheckedChange while the flag is still true, so the listener is not called.
        // Clearing the flag before that write would report render's change as a user toggle.
        suppressListener = true
        binding.switch.isChecked = state.checked
        suppressListener = false
        // Loading wins over enabled. With loading true and enabled true the switch is disabled,
        // and it is enabled only when loading is false and enabled is true.
        binding.switch.isEnabled = !state.loading && state.enabled
        // Only the track is tinted from switchColor; the thumb is left as it is.
        binding.switch.trackTintList = state.switchColor.resolveColorStateList(binding.context)
    }

    /**
     * enabled defaults to true, so callers that omit it get a switch that is disabled only while
     * loading.
     */
    data class State(
        val title: Text,
        val description: Text,
        val image: ImageModel?,
        val checked: Boolean,
        val loading: Boolean,
        val backgroundColor: ColorModel,
        val titleTextColor: ColorModel,
        val descriptionTextColor: ColorModel,
        val switchColor: SwitchColor,
        val enabled: Boolean = true
    )
}
