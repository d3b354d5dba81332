/*
 * Renders a button-like ConstraintLayout with a title, optional subtitle, start icon and end
 * image, all driven by an immutable State. The init block reads XML attributes, styles the views
 * through setViewParams, builds a first State and passes it to setState. After that, setState,
 * updateState and setText all route through applyState, which pushes each State field into the
 * inflated binding views. While a state is processing, a ShimmerDrawable is shown as the
 * foreground and clicks are disabled. currentState must be set by setState before text or
 * updateState are used.
 */
package com.yandex.bank.widgets.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.yandex.bank.core.utils.ui.ColorStateEntry
import com.yandex.bank.core.utils.ui.getColorFromRes
import com.yandex.bank.core.utils.ui.stateList
import com.yandex.bank.core.utils.ui.withAlpha

import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.ext.ViewState
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.orEmpty
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.core.utils.text.toText

import com.yandex.bank.widgets.common.shimmer.ShimmerArgs

import com.yandex.bank.widgets.common.databinding.BankButtonViewBinding

import com.yandex.bank.widgets.common.shimmer.ShimmerDrawable

import androidx.appcompat.content.res.AppCompatResources

import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind

import kotlin.math.roundToInt

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
@SuppressLint("CustomViewStyleable")
class BankButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last state passed to setState; it is lateinit, so reading text or calling updateState before
     * init has finished would throw.
     */
    private lateinit var currentState: State

    /**
     * Property initializers run in declaration order before the init block, so the binding and
     * shimmer objects already exist when init styles them.
     */
    private val binding = BankButtonViewBinding.inflate(LayoutInflater.from(context), this)
    private val shimmerDrawable = ShimmerDrawable(context)

    /**
     * Declared before init so setViewParams can copy it with XML overrides; applyState later hands
     * it to shimmerDrawable.
     */
    private var shimmerParams = ShimmerArgs(context = context)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BankButtonView)

        isEnabled = typedArray.getBoolean(R.styleable.BankButtonView_android_enabled, true)

        try {
            // When the processing attribute is absent, falls back to whether the current
            // foreground is a ShimmerDrawable that is shimmering.
            val isProcessing = typedArray.getBoolean(
                R.styleable.BankButtonView_processing,
                foreground is ShimmerDrawable && (foreground as ShimmerDrawable).isShimmering
            )

            setViewParams(typedArray)

            // A missing title becomes an empty constant Text, so the title view stays visible; a
            // missing subtitle or icon stays null and applyState hides that view.
            val state = State(
                title = Text.constant(typedArray.getString(R.styleable.BankButtonView_Text) ?: ""),
                subtitle = typedArray.getString(R.styleable.BankButtonView_Subtitle)?.let { Text.constant(it) },
                icon = typedArray.getDrawable(R.styleable.BankButtonView_icon)?.let { ImageModel.Drawable(it) },
                isProcessing = isProcessing
            )
            setState(state)
        } finally {
            typedArray.recycle()
        }

        // Clipping to the background outline makes the content follow the rounded corners set in
        // setViewParams.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
    }

    /**
     * Reads from currentState, so it reflects the last state passed to setState.
     */
    val text: Text?
        get() = currentState.title

    // Applies background, paddings, shimmer and text styles from the XML attributes.
    private fun setViewParams(typedArray: TypedArray) {
        (
            (
                typedArray.getDrawable(R.styleable.BankButtonView_android_background)
                    ?: AppCompatResources.getDrawable(context, R.drawable.bank_card_container_bg)
                ) as GradientDrawable
            ).let {
            // The background, from XML or the default resource, must be a GradientDrawable or the
            // cast throws; mutate gives this view its own drawable state, so the corner radius and
            // later tints do not change other users of the same resource.
            background = it.apply {
                mutate()
                cornerRadius = typedArray.getDimension(
                    R.styleable.BankButtonView_cornerRadius,
                    typedArray.resources.getDimension(R.dimen.button_corners_radius_primary)
                )
            }
        }

        // Each side falls back to its own dimension resource and is rounded to whole pixels, so
        // 15.6px becomes 16.
        setPadding(
            typedArray.getDimension(
                R.styleable.BankButtonView_paddingStart,
                typedArray.resources.getDimension(R.dimen.button_padding_horizontal)
            ).roundToInt(),
            typedArray.getDimension(
                R.styleable.BankButtonView_android_paddingTop,
                typedArray.resources.getDimension(R.dimen.button_padding_vertical_primary)
            ).roundToInt(),
            typedArray.getDimension(
                R.styleable.BankButtonView_android_paddingEnd,
                typedArray.resources.getDimension(R.dimen.button_padding_end)
            ).roundToInt(),
            typedArray.getDimension(
                R.styleable.BankButtonView_android_paddingBottom,
                typedArray.resources.getDimension(R.dimen.button_padding_bottom)
            ).roundToInt()
        )

        // toInt truncates instead of rounding, so 47.9px gives a minimum height of 47.
        minHeight = typedArray.getDimension(
            R.styleable.BankButtonView_applyCustomHeight,
            typedArray.resources.getDimension(
                R.dimen.product_button_min_height
            )
        ).toInt()

        // Only color and alpha are overridden; the fallback is the current params' own value, so
        // an absent attribute leaves each one unchanged.
        shimmerParams = shimmerParams.copy(
            color = ColorModel.Raw(
                typedArray.getColor(
                    R.styleable.BankButtonView_processingColor,
                    shimmerParams.color.resolveColor(context)
                )
            ),
            alpha = typedArray.getFloat(
                R.styleable.BankButtonView_processingColorAlpha,
                shimmerParams.alpha
            )
        )

        with(binding) {
            title.setTextAppearance(
                typedArray.getResourceId(
                    R.styleable.BankButtonView_primaryButtonTextAppearance,
                    R.style.BodyText_Bold
                )
            )
            // The color is set only when the attribute is present; otherwise the color from the
            // text appearance stays.
            typedArray.getColorStateList(
                R.styleable.BankButtonView_primaryButtonTextColor
            )?.let { title.setTextColor(it) }

            subtitle.setTextAppearance(
                typedArray.getResourceId(
                    R.styleable.BankButtonView_smallTextAppearance,
                    R.style.CaptionText
                )
            )
            typedArray.getColorStateList(
                R.styleable.BankButtonView_smallTextColor
            )?.let { subtitle.setTextColor(it) }
            // Keeps the icon square: width copies the height just computed from iconSize.
            icon.updateLayoutParams {
                height = typedArray.getDimension(
                    R.styleable.BankButtonView_iconSize,
                    typedArray.resources.getDimension(R.dimen.widgets_common_button_icon_view_size)
                ).toInt()
                width = height
            }
        }
    }

    fun setState(state: State) {
        // Clicks are disabled while processing; the state is stored only after applyState has
        // pushed it to the views.
        isClickable = !state.isProcessing
        applyState(state)
        currentState = state
    }

    fun updateState(update: (State) -> State) {
        // Lets callers change some fields based on the current state, as setText does by copying
        // it with a new title.
        setState(update.invoke(currentState))
    }

    fun applyState(state: State) {
        // The params are refreshed each time processing starts, so the XML color and alpha
        // overrides take effect.
        if (state.isProcessing) {
            shimmerDrawable.params = shimmerParams
            shimmerDrawable.start()
            foreground = shimmerDrawable
        } else {
            (foreground as? ShimmerDrawable)?.stop()
        }

        val title = state.title
        setTitle(title, state.titleColor?.resolveColor(context))

        // Screen readers announce the title text; with no title the description is null.
        contentDescription = title?.toCharSequence(context)

        setSubtitle(state.subtitle, state.subtitleColor?.resolveColor(context))
        setIcon(state.icon, state.iconTint)
        setEndImage(state.endImage, state.endImageTint)

        // The background is tinted only when a backgroundColor is given; otherwise the drawable
        // keeps its own colors. The entries cover disabled, pressed (the given color at half
        // alpha), unpressed (the given color) and enabled, in that order.
        state.backgroundColor?.let {
            background.setTintList(
                stateList(
                    ColorStateEntry(
                        color = context.getColorFromRes(R.color.button_background_disabled),
                        ViewState.DISABLED
                    ),
                    ColorStateEntry(
                        color = it.resolveColor(context).withAlpha(0.5f),
                        ViewState.PRESSED
                    ),
                    ColorStateEntry(
                        color = it.resolveColor(context),
                        ViewState.UNPRESSED
                    ),
                    ColorStateEntry(
                        color = context.getColorFromRes(R.color.button_background_enabled),
                        ViewState.ENABLED
                    )
                )
            )
        }
    }

    fun setEndImage(imageModel: ImageModel?, tint: ColorModel?): Unit? {
        // A null model hides the view and clears its drawable; the tint is applied only when one
        // is given, and the method returns null otherwise.
        binding.endImage.isVisible = imageModel != null

        imageModel
            ?.let { bind(it, binding.endImage) }
            ?: binding.endImage.setImageResource(0)

        // setColorFilter with a color alone uses the platform default mode, unlike setIcon, which
        // asks for SRC_IN.
        return tint?.let { binding.endImage.setColorFilter(it.resolveColor(binding.endImage.context)) }
    }

    fun setIcon(imageModel: ImageModel?, tint: ColorModel?): Unit? {
        binding.icon.isVisible = imageModel != null

        imageModel
            ?.let { bind(it, binding.icon) }
            ?: binding.icon.setImageResource(0)

        // SRC_IN keeps the icon's shape and replaces its colors with the tint.
        return tint?.let {
            binding.icon.setColorFilter(
                it.resolveColor(binding.icon.context),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setSubtitle(value: Text?, subtitleColor: Int?): Unit? {
        return binding.subtitle.run {
            // A null subtitle hides the view but leaves its old text; the color is changed only
            // when one is passed.
            isVisible = value != null
            value?.toCharSequence(context)?.let {
                text = it
            }
            subtitleColor?.let {
                setTextColor(it)
            }
        }
    }

    fun setTitle(value: Text?, titleColor: Int? = null): Unit? {
        return binding.title.run {
            isVisible = value != null
            // orEmpty turns a null title into empty text, so a hidden title view holds no stale
            // text.
            text = value.orEmpty().toCharSequence(context)
            titleColor?.let {
                setTextColor(it)
            }
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Accessibility services announce this view as a Button instead of a layout.
        return Button::class.java.name
    }

    fun setText(text: String) {
        // Wraps the string as Text and keeps every other field of the current state.
        updateState { it.copy(title = text.toText()) }
    }

    /**
     * Every field is optional. Null colors or tints skip the matching setter in applyState, so the
     * views keep whatever color they already had.
     */
    data class State(
        val title: Text? = null,
        val subtitle: Text? = null,
        val icon: ImageModel? = null,
        val backgroundColor: ColorModel? = null,
        val titleColor: ColorModel? = null,
        val subtitleColor: ColorModel? = null,
        val endImage: ImageModel? = null,
        val iconTint: ColorModel? = null,
        val endImageTint: ColorModel? = null,
        val isProcessing: Boolean = false
    )
}
