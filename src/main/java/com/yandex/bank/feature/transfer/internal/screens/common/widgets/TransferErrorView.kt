/*
 * A ConstraintLayout error view that inflates its layout into itself when constructed and passes
 * retry-button clicks to a lambda the caller supplies.
 */
package com.yandex.bank.feature.transfer.internal.screens.common.widgets

import com.yandex.bank.widgets.common.databinding.TransferErrorBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

internal class TransferErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with this view as parent, so its children exist once construction
     * ends.
     */
    val binding = TransferErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call replaces the button's earlier listener.
     */
    fun setOnRetryClickListener(listener: () -> Unit) {
        binding.retryButton.setOnClickListener { listener() }
    }
}
