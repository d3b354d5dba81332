/*
 * A FrameLayout that acts as one clickable button and shows either a shimmer placeholder or a
 * rounded container holding an overlapping row of logos and optional text. render switches between
 * these states and hands logo items to an adapter that diffs them asynchronously. Each logo row
 * loads its image when attached and clears it when detached. setBackgroundProvider tints the
 * container from the provider's color flow, and logo rows bound after that also tint their image
 * backgrounds. The root intercepts every touch, so the pressed state is forwarded to the logo
 * views by hand.
 */
package com.yandex.bank.feature.main.internal.widgets

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.bank.core.utils.ui.BackgroundProvider
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.Tooltip
import com.yandex.bank.widgets.common.databinding.LogoItemBinding
import com.yandex.bank.widgets.common.databinding.UserCardsButtonViewBinding
import com.yandex.bank.core.utils.ui.OffsetItemDecoration
import com.yandex.bank.core.utils.ui.Backgrounds
import com.yandex.bank.core.utils.ui.ImageLoader
import com.yandex.bank.widgets.common.ImageModel
import kotlinx.coroutines.flow.FlowCollector
import com.yandex.bank.core.utils.ui.bindText as applyText
import com.yandex.bank.core.utils.ui.Dimens
import com.yandex.bank.core.utils.ui.Flows
import com.yandex.bank.core.utils.ui.ImageViews
import com.yandex.bank.core.utils.ui.ViewScopes

internal class UserCardsButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        UserCardsButtonViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built in init because its delegate reads backgroundProvider and the binding of each item.
     */
    private val adapter: AsyncListDifferDelegationAdapter<LogoItem>

    private var backgroundProvider: BackgroundProvider? = null

    init {
        val itemsDiffCallback = getLogosItemDiffCallback()

        val adapterConfig = AsyncDifferConfig.Builder(itemsDiffCallback).build()

        adapter = AsyncListDifferDelegationAdapter(
            adapterConfig,
            adapterDelegateViewBinding<LogoItem, LogoItem, LogoItemBinding>(
                viewBinding = { inflater, parent ->
                    LogoItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                },
                on = { it, _, _ -> it is LogoItem },
                block = {

                    this.binding.bankLogoImage.applyOutline(Dimens.dpToPxFloat(13))

                    bind {
                        // When no provider has been set yet, the row is bound without a tint and
                        // stays untinted until it is bound again after setBackgroundProvider.
                        val background = backgroundProvider?.backgroundColors() ?: return@bind
                        Flows.collectIn(
                            background,
                            ViewScopes.scopeOf(this.binding.root),
                            FlowCollector { color ->
                                Backgrounds.applyColor(this.binding.bankLogoImage, color)
                            }
                        )
                    }

                    onViewAttachedToWindow {
                        // The image is loaded on attach and cleared on detach, so a recycled row
                        // does not keep showing the previous item's logo.
                        ImageLoader.load(this.item.image, this.binding.bankLogoImage)
                    }

                    onViewDetachedFromWindow {
                        ImageViews.clearImage(this.binding.bankLogoImage)
                    }
                },
                layoutInflater = { LayoutInflater.from(it.context) }
            )
        )

        // Rounds the data container with a 20dp radius, and its children are clipped to that
        // shape.
        binding.dataContainer.applyOutline(Dimens.dpToPxFloat(20))

        // With 3 children the reversed order draws child 2 first and child 0 last, so the first
        // logo overlaps the rest; the 5dp decoration sets the spacing between logos.
        binding.logosList.apply {
            addItemDecoration(OffsetItemDecoration(Dimens.dpToPx(5)))
            // Draw children in reverse order so that earlier logos are on top.
            setChildDrawingOrderCallback { childCount, i ->
                childCount - i - 1
            }
            adapter = this@UserCardsButtonView.adapter
        }
    }

    /**
     * Both checks use data-class equality, so a LogoItem whose ImageModel changes counts as a
     * removed item plus an inserted one, not as an update in place.
     */
    private fun getLogosItemDiffCallback() =
        object : DiffUtil.ItemCallback<LogoItem>() {
            override fun areItemsTheSame(oldItem: LogoItem, newItem: LogoItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: LogoItem, newItem: LogoItem): Boolean = oldItem == newItem
        }

    // The whole view acts as a single button, so children never receive touches.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    /**
     * Since onInterceptTouchEvent always returns true, this listener on the root is the only place
     * where clicks are handled.
     */
    fun setClickCallback(callback: () -> Unit) {
        setOnClickListener {
            callback()
        }
    }

    /**
     * The provider is kept so rows bound later can tint their images, and its color flow is
     * collected in this view's scope to color the data container.
     */
    fun setBackgroundProvider(provider: BackgroundProvider) {
        backgroundProvider = provider
        Flows.collectIn(
            provider.backgroundColors(),
            ViewScopes.scopeOf(this),
            FlowCollector { color ->
                Backgrounds.applyColor(binding.dataContainer, color)
            }
        )
    }

    /**
     * Children never get touches, so each attached logo view is set pressed here for its pressed
     * visuals; rows that are not currently laid out are not updated.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        binding.logosList
            .forEach {
                it.isPressed = pressed
            }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Shimmer only toggles visibility and keeps the adapter's items, while Data replaces them. For
     * example, Data(text = null) shows the container, hides the text and still submits logoItems.
     * The binding is returned to the caller.
     */
    fun render(state: State): UserCardsButtonViewBinding {
        return with(binding) {
            dataContainer.isVisible = state is State.Data
            shimmerLayout.isVisible = state is State.Shimmer
            text.isVisible =
                state is State.Data &&
                state.text != null
            if (state is State.Data) {
                adapter.items = state.logoItems
                text.applyText(state.text)
            }
            return@with this
        }
    }

    /**
     * The outline is rebuilt from the drawing rect on each query, so the rounding follows size
     * changes, and clipToOutline makes the view clip to it.
     */
    private fun View.applyOutline(radius: Float) {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val rect = Rect()
                view.getDrawingRect(rect)
                outline.setRoundRect(rect, radius)
            }
        }
    }

    /**
     * Builds the tooltip from this view's context and anchors it to this view, centred with a 2dp
     * vertical offset.
     */
    fun showTooltip(subtitle: String) {
        Tooltip.Builder.run { context.createBuilder() }
            .setSubtitle(Text.constant(subtitle))
            .setGravity(Tooltip.PreferredGravity.CENTER)
            .setOffsetY(Dimens.dpToPx(2))
            .build()
            .show(this@UserCardsButtonView)
    }

    /**
     * Shimmer is the loading placeholder, and Data carries the logos plus optional text, with both
     * defaulting to empty.
     */
    sealed interface State {
        object Shimmer : State
        data class Data(
            val logoItems: List<LogoItem> = emptyList(),
            val text: Text? = null
        ) : State
    }

    data class LogoItem(
        val image: ImageModel
    )
}
