/*
 * Shows a title, an optional subtitle with an info icon, and a switch, all filled from an
 * immutable state object. bindState writes each field into the inflated binding. The getters
 * expose the inner views so callers can attach their own listeners.
 */
package com.yandex.bank.feature.autotopup.internal.presentation.view

import com.yandex.bank.widgets.common.databinding.AutoTopupToggleBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bindBadge
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolveText
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.core.utils.ui.disableAnimations

internal class AutoTopupToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AutoTopupToggleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The switch animation is turned off and its state is not saved, so isChecked always comes
     * from the last bindState call rather than from restored instance state.
     */
    init {
        binding.switchButton.disableAnimations()
        binding.switchButton.isSaveEnabled = false
    }

    fun bindState(state: AutoTopupToggleViewState): ImageModel.BoundBadge? = with(binding) {
        title.text = state.title.resolveText(context)
        subtitle.isVisible = state.subtitle != null
        state.subtitle?.let {
            subtitle.text = it.resolveText(context)
        }
        switchButton.isChecked = state.isChecked
        // This relies on the subtitle visibility set a few lines above, so the icon shows only
        // when both subtitle and info are non-null.
        subtitleEndIcon.isVisible = subtitle.isVisible && state.info != null

        // The result of this block is the return value, which is null when there is no badge
        // model; the badge is BADGE_SIZE square on both sides.
        state.titleEndBadgeImageModel?.let { imageModel ->
            imageModel.bindBadge(title, BADGE_SIZE, BADGE_SIZE)
        }
    }

    fun getTitle(): TextView = binding.title

    fun getSwitchButton(): SwitchCompat = binding.switchButton

    fun getSubtitleEndIcon(): ImageView = binding.subtitleEndIcon

    data class AutoTopupToggleViewState(
        val title: Text,
        val titleEndBadgeImageModel: ImageModel?,
        val subtitle: Text?,
        val isChecked: Boolean,
        val info: Text?
    )

    private companion object {
        val BADGE_SIZE = dp(16)
    }
}
