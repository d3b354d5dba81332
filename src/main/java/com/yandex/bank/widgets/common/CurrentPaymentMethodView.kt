/*
 * A compact view that shows the current payment method as an icon, title, optional subtitle, label
 * and trailing arrow. The init block reads the XML attributes into a State and binds them once
 * through render. After that, callers change the view only through render, passing a function that
 * derives the new State from the current one. render then rebinds every child view, the content
 * description and the background from the new State.
 */
package com.yandex.bank.widgets.common

import com.yandex.bank.widgets.common.R.string as StringResources
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.widgets.common.R.drawable as DrawableRes
import com.yandex.bank.widgets.common.databinding.ViewCurrentPaymentMethodBinding
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.widgets.common.ImageModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.core.utils.ui.dimenPixels
import com.yandex.bank.core.utils.ui.setTextOrGone
import com.yandex.bank.widgets.common.R.styleable as BottomSheetAttrs

class CurrentPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCurrentPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every render call builds on this value, so it must be set before the first render; the init
     * block does this.
     */
    private var state: State

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            BottomSheetAttrs.CurrentPaymentMethodView,
            defStyleAttr,
            0
        )
        try {
            val iconResId =
                typedArray.getResourceId(BottomSheetAttrs.CurrentPaymentMethodView_yb_bset_paymentmethodpayload_image, 0)
            // Missing title or subtitle attributes become empty strings rather than null, so the
            // label is always non-null after inflation.
            val title = typedArray.getString(BottomSheetAttrs.CurrentPaymentMethodView_yb_bset_paymentmethodpayload_title) ?: ""
            val subtitle =
                typedArray.getString(BottomSheetAttrs.CurrentPaymentMethodView_yb_bset_paymentmethodpayload_subtitle) ?: ""
            val backgroundResId =
                typedArray.getResourceId(BottomSheetAttrs.CurrentPaymentMethodView_yb_bset_currentpaymentmethod_background, DrawableRes.bg_side_rounded)
            val showArrow = typedArray.getBoolean(BottomSheetAttrs.CurrentPaymentMethodView_yb_bset_paymentmethodpayload_showArrow,true)
            // The subtitle attribute goes into label, not subtitle, so it appears in the label
            // text view; subtitle stays null and its view starts hidden.
            state = State(
                showRightIcon = showArrow,
                icon = if (iconResId == 0) null else ImageModel.Resource(iconResId),
                title = Text.constant(title),
                subtitle = null,
                label = Text.constant(subtitle),
                background = backgroundResId
            )
            // An update that returns the receiver unchanged just binds the freshly built state to
            // the views.
            render { state }
        } finally {
            // Runs in finally so the TypedArray is released even if reading an attribute throws.
            typedArray.recycle()
        }

        minHeight = dimenPixels(DimenRes.yb_bset_field_min_height)
    }

    /** Replaces the state with the result of [update] and binds it to the views. */
    fun render(update: State.() -> State) {
        state = state.update()
        val title = state.title.toCharSequence(context)
        val subtitle = state.subtitle?.toCharSequence(context)
        val iconModel = state.icon
        BadgeImageBinder.bind(
            iconModel,
            binding.imageItemlistIcon
        )
        // A null label hides the label view; a non-null one is shown through setTextOrGone.
        binding.textItemlistLabel.isVisible = state.label != null
        binding.textItemlistLabel.setTextOrGone(state.label)
        binding.textItemlistTitle.text = title

        binding.textItemslistSubtitle.isVisible = subtitle != null
        binding.textItemslistSubtitle.text = subtitle

        binding.imageReplenishcardArrow.isVisible = state.showRightIcon
        // For title "Card" and subtitle "1234", this gives the payment-method string followed by
        // "Card 1234"; with a null subtitle it ends after the title.
        contentDescription =
            if (state.subtitle == null) "${context.getString(StringResources.s_paymentMethod)} $title"
            else "${context.getString(StringResources.s_paymentMethod)} $title $subtitle"
        setBackgroundResource(state.background)
    }

    data class State(
        val showRightIcon: Boolean,
        val icon: ImageModel?,
        val title: Text,
        val subtitle: Text? = null,
        val label: Text? = null,
        val background: Int = DrawableRes.bg_side_rounded
    ) {
        companion object {

            /**
             * Subtitle and label are Text.Empty, not null, so rendering EMPTY keeps both text
             * views visible but blank.
             */
            val EMPTY = State(false, null, Text.Empty, Text.Empty, Text.Empty)

        }
    }
}
