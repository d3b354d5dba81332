/*
 * Shows a QR reader error screen: this layout inflates its error views into itself on a
 * white_black background and fills them from a State. bindState copies the title, description,
 * button text and image into the bound views and returns the badge that bind produces for the
 * icon. The settings-button click listener is set separately and does not depend on bindState.
 */
package com.yandex.bank.sdk.qr.internal.screens.reader.presentation.view

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.core.utils.ui.setBackgroundColorRes
import com.yandex.bank.widgets.common.R.color as ColorRes
import com.yandex.bank.widgets.common.databinding.QrReaderErrorBinding

internal class QrReaderErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate uses this view as the parent, so the error views become children of
     * this layout.
     */
    private val binding = QrReaderErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColorRes(ColorRes.white_black)
    }

    /**
     * The Text values are resolved against this view's context. The caller gets back whatever bind
     * returns for the image placed in the icon view.
     */
    fun bindState(state: State): ImageModel.BoundBadge {
        binding.title.text = state.title.resolve(context)
        binding.description.text = state.description.resolve(context)
        // The button state is rebuilt from scratch with only the text set
        binding.button.updateState { BankButtonView.State(state.buttonText) }
        return bind(state.image, binding.icon)
    }

    /**
     * Each call replaces the button's earlier click listener. Passing null still leaves a listener
     * on the button, but a click then does nothing.
     */
    fun setGoToSettingsButtonClickListener(listener: (() -> Unit)?) {
        binding.button.setOnClickListener {
            listener?.invoke()
        }
    }

    data class State(
        val title: Text,
        val description: Text,
        val buttonText: Text,
        val image: ImageModel
    )
}
