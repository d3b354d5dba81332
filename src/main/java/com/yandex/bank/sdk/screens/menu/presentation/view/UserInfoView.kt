/*
 * Shows a user's title, email, avatar and a div content block. bindState copies a SettingPayload
 * into the inflated views and stores the email callback. The click listener, registered once in
 * init, reads that stored callback at click time. Rebinding therefore swaps both the email
 * callback and the div action handler without registering the email listener again.
 */
package com.yandex.bank.sdk.screens.menu.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import com.yandex.bank.core.utils.ui.setClickable
import com.yandex.bank.core.utils.ui.setNoClickable
import com.yandex.bank.core.utils.ui.resolveColor
import com.yandex.bank.core.utils.text.getText
import com.yandex.bank.widgets.common.databinding.ViewUserInfoBinding
import com.yandex.bank.core.utils.ui.Dimens
import com.yandex.bank.widgets.common.AvatarDrawables
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.core.utils.ui.highlight
import com.yandex.bank.widgets.common.ThemeAttrs
import com.yandex.bank.core.utils.ui.setPadding

@SuppressLint("SetTextI18n")
internal class UserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this FrameLayout gives the inflated root FrameLayout.LayoutParams, which the
     * cast in init relies on.
     */
    private val binding = ViewUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means email taps do nothing.
     */
    private var emailClickListener: (() -> Unit)? = null

    init {
        binding.userEmailTextView.setOnClickListener { onEmailClicked() }

        (binding.root.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
    }

    private fun onEmailClicked() {
        emailClickListener?.invoke()
    }

    /**
     * Set padding when user has Plus subscription
     */
    private fun setHasPlus(hasPlus: Boolean) {
        // Both branches set the background and the padding. Binding with false after true
        // therefore removes the Plus styling.
        with(binding.userAvatarImageView) {
            if (hasPlus) {
                setBackgroundResource(AvatarDrawables.plusBackground)
                setPadding(Dimens.padding_small)
            } else {
                background = null
                setPadding(0, 0, 0, 0)
            }
        }
    }

    fun bindState(
        state: SettingPayload,
        emailClickListener: (() -> Unit)?,
        divClickListener: (Uri) -> Boolean,
    ) {
        with(binding) {
            titleTextView.text = state.title.getText(context)
            // The text is kept as a SpannableString so it can be highlighted. When there is no
            // listener, it is turned back into a plain string.
            val email = SpannableString.valueOf(state.email.getText(context))
            // The email is highlighted only when it can be clicked
            userEmailTextView.text = emailClickListener?.let { email.highlight(resolveColor(ThemeAttrs.linkColor)) }
                ?: email.toString()
            // Clickability follows the listener: a null listener makes the email non-clickable.
            if (emailClickListener == null) {
                userEmailTextView.setNoClickable()
            } else {
                userEmailTextView.setClickable()
            }
            BadgeImageBinder.bind(state.avatar, userAvatarImageView)
            setHasPlus(state.hasPlus)

            // The placeholder is shown only when there is no div content
            placeholder.root.isGone = state.divData != null
            state.divData?.let {
                div.setData(it)
            }
            // A new adapter is installed on every bind, replacing the previous handler.
            div.setActionHandler(DivClickAdapter(divClickListener))
        }
        // This is stored after the views are updated. Taps are routed through onEmailClicked,
        // which reads this field.
        this.emailClickListener = emailClickListener
    }

    /**
     * Forwards each div URI to the given listener and returns its Boolean result unchanged.
     */
    private class DivClickAdapter(
        private val divClickListener: (Uri) -> Boolean,
    ) : (Uri) -> Boolean {
        override fun invoke(uri: Uri): Boolean = divClickListener.invoke(uri)
    }
}
