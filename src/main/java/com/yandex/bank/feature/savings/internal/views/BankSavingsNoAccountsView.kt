/*
 * Renders an empty-state card from a NoAccountWidgetState: an image, a title, an optional subtitle
 * and one button. Each bind call refills the views and replaces the button's click listener, so a
 * tap reports the action of the most recent state. Taps are forwarded to actionListener, which the
 * host sets. The listener is read at click time, so setting it after bind still works.
 */
package com.yandex.bank.feature.savings.internal.views

import com.yandex.bank.core.utils.ActionValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.feature.savings.internal.entities.CellType
import com.yandex.bank.feature.savings.internal.entities.SavingProductType
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.databinding.BankSavingsNoAccountsBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind

internal class BankSavingsNoAccountsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's children straight to this ConstraintLayout
     * during construction.
     */
    private val binding = BankSavingsNoAccountsBinding.inflate(LayoutInflater.from(context), this)

    fun bind(state: NoAccountWidgetState) {
        setVisibility(state)
        bind(state.image, binding.noAccountImage)
        binding.noAccountTitle.text = state.title.resolve(context)
        binding.noAccountSubtitle.text = state.subtitle.resolve(context)
        binding.noAccountButton.setState(BankButtonView.State(state.buttonTitle))
        binding.noAccountButton.setOnClickListener {
            // The SavingProductType argument is always null, because the state carries no product
            // type.
            actionListener?.invoke(
                state.action,
                state.cellType,
                null
            )
        }
    }

    private fun setVisibility(state: NoAccountWidgetState) {
        // Only Text.Empty hides the subtitle; any other Text stays visible even if it resolves to
        // blank.
        binding.noAccountSubtitle.isVisible = state.subtitle !is Text.Empty
    }

    var actionListener: ((ActionValue, CellType, SavingProductType?) -> Unit)? = null

    data class NoAccountWidgetState(
        val image: ImageModel,
        val title: Text,
        val subtitle: Text,
        val buttonTitle: Text,
        val action: ActionValue,
        val cellType: CellType
    )

}
