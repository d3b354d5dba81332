/*
 * Compound view that shows a badge image with a start text and an end text; callers push a State,
 * and its Text values are resolved against the view's context on each call.
 */
package com.yandex.bank.feature.qr.payments.internal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.databinding.CashbackViewBinding

internal class CashbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's views here during construction, so
     * setState can be called right away.
     */
    private val binding: CashbackViewBinding = CashbackViewBinding.inflate(LayoutInflater.from(context), this)

    fun setState(state: State) {
        BadgeImageBinder.bind(state.icon, binding.cashbackViewImage)
        binding.cashbackViewStartText.text = state.startText.resolve(context)
        binding.cashbackViewEndText.text = state.endText.resolve(context)
    }

    data class State(
        val startText: Text,
        val endText: Text,
        val icon: ImageModel
    )
}
