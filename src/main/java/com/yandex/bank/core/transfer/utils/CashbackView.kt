/*
 * A LinearLayout that shows an icon with a start text and an end text. Callers push a State
 * through bindState. The icon goes to BadgeImageBinder, and both Text values are resolved against
 * the binding's context. The view keeps no copy of the State; only the inflated binding persists
 * between calls.
 */
package com.yandex.bank.core.transfer.utils

import com.yandex.bank.core.utils.ui.bindingContext
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.databinding.CashbackViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

public class CashbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once at construction, so the child views exist before the first bindState call and
     * are reused by every later one.
     */
    private val binding = CashbackViewBinding.inflate(LayoutInflater.from(context), this)

    public fun bindState(state: State) {
        BadgeImageBinder.bind(state.icon, binding.cashbackViewImage)
        // Resolving at bind time turns each Text into displayable text using the binding's current
        // context.
        binding.cashbackViewStartText.text = state.startText.resolve(binding.bindingContext)
        binding.cashbackViewEndText.text = state.endText.resolve(binding.bindingContext)
    }

    public data class State(
        val startText: Text,
        val endText: Text,
        val icon: ImageModel
    )
}
