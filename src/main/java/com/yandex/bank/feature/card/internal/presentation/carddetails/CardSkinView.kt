/*
 * Frame layout that draws a card skin: the card image, an optional Samsung Pay layer and a loading
 * overlay. setState binds both image models and shows or hides the overlay from the loading flag;
 * State groups these three inputs.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.bank.widgets.common.databinding.CardSkinBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind

internal class CardSkinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CardSkinBinding.inflate(LayoutInflater.from(context), this)

    fun setState(state: State) {
        state.imageModel.bind(binding.cardImage)
        // The Samsung Pay layer is nullable and bind is called on it without a null check, so bind
        // must accept a missing model.
        state.samsungPayLayer.bind(binding.samsungPayLayer)
        if (state.isLoading) {
            binding.loadingOverlay.show()
        } else {
            binding.loadingOverlay.hide()
        }
    }

    data class State(
        val imageModel: ImageModel,
        val samsungPayLayer: ImageModel?,
        val isLoading: Boolean
    )
}
