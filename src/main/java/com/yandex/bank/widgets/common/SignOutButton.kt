package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.drawable as DrawableRes
import com.yandex.bank.widgets.common.rootOf
import com.yandex.bank.widgets.common.databinding.SignOutButtonBinding
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.widgets.common.DrawableLoader
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.widgets.common.TextStyleRes

class SignOutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SignOutButtonBinding.inflate(LayoutInflater.from(context), this)

    private var currentState: AccountState? = null

    fun bind(state: AccountState) {
        binding.title.apply {
            text = state.name.resolve(context)
            setTextAppearance(state.textStyle)
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the left margin is replaced, converted from dp; the top, right and bottom
                // margins keep their current values.
                setMargins(state.textMargin.dp, topMargin, rightMargin, bottomMargin)
            }
        }
        state.avatar.bind(binding.avatar)
        binding.avatar.updateLayoutParams<ViewGroup.LayoutParams> {
            width = state.imageSize.dp
            // Height copies the width just set, so the avatar is always square; the default
            // imageSize of 28 gives a 28dp by 28dp image.
            height = width
        }

        background = DrawableLoader.getDrawable(rootOf(binding), DrawableRes.signOutBackground)

        currentState = state
    }

    /**
     * Margin and image size are dp values converted in bind; name is the only field without a
     * default.
     */
    data class AccountState(
        val name: Text,
        val textMargin: Int = 8,
        val textStyle: Int = TextStyleRes.DEFAULT,
        val imageSize: Int = 28,
        val avatar: ImageModel = ImageModel.Resource(DrawableRes.defaultAvatar)
    )
}
