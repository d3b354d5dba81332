/*
 * Hides its children behind a drawn spoiler while the spoiler is shown. Every change goes through
 * setSpoiler, whether it comes from XML attributes, setSpoilerColor or a state flow collected
 * while attached. Auto sizes refresh the renderer at once, and Fixed sizes do so via requestLayout
 * and onMeasure. onDraw draws either the renderer or the normal content and sets child visibility
 * to match.
 */
package com.yandex.bank.core.design.spoiler

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.widgets.common.R
import kotlinx.coroutines.launch
import com.yandex.bank.core.utils.ui.viewScope
import com.yandex.bank.core.design.spoiler.SpoilerRenderer
import com.yandex.bank.core.design.spoiler.SpoilerStateProvider
import com.yandex.bank.widgets.common.R as StringsR
import com.yandex.bank.core.utils.ui.findFragmentOrNull

class SpoilerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val helper = SettingPayload()

    private var spoiler = Spoiler()

    private val renderer = SpoilerRenderer(context).apply {
        attachTo(this@SpoilerFrameLayout)
    }

    private var listener: ((Boolean) -> Unit)? = null

    init {
        // Без этого флага onDraw не вызывается, и спойлер не отрисовывается
        setWillNotDraw(false)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BankSdkSpoilers, 0, 0
        )
        // This runs before the view is attached, so setSpoiler only stores the value, and the
        // renderer is prepared later in onMeasure.
        setSpoiler(helper.readSpoiler(typedArray))
        typedArray.recycle()
    }

    private fun setSpoiler(newSpoiler: Spoiler) {
        // Equal values are ignored, which avoids repeated invalidation or relayout when the same
        // state is emitted again.
        if (spoiler != newSpoiler) {
            spoiler = newSpoiler
            if (isAttachedToWindow) {
                when (spoiler.size) {
                    Spoiler.Size.Auto -> {
                        helper.updateRenderer(context, renderer, this, spoiler)
                        invalidate()
                    }
                    is Spoiler.Size.Fixed -> {
                        // mark for layout to measure and pass viewport size for spoiler
                        requestLayout()
                    }
                }
            }
        }
    }

    fun setSpoilerColor(color: ColorModel? = null, shouldRenderSpoiler: Boolean = true) {
        // The helper builds the next value from the current spoiler before the equality check in
        // setSpoiler.
        setSpoiler(helper.applyColor(color, shouldRenderSpoiler, spoiler))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        val fragment = findFragmentOrNull()
        contentDescription = context?.getString(
            StringsR.string.spoiler_content_description
        )

        viewScope.launch {
            // Without a hosting fragment no state is collected, and the spoiler keeps the shown
            // flag defined by its attributes.
            fragment?.let {
                // nearest parent fragment providing the state, else the hosting activity
                val source = generateSequence(fragment) { it.parentFragment }
                    .firstOrNull { it is SpoilerStateProvider }
                    .let {
                        it as? SpoilerStateProvider
                            ?: fragment.activity as? SpoilerStateProvider
                    }
                // Each emission changes only the shown flag, keeping size and color, and then
                // notifies the listener.
                source?.spoilerStateFlow()?.collect {
                    setSpoiler(spoiler.copy(shown = it))
                    listener?.invoke(it)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After reattachment the flow is collected again, but the listener must be set anew
        // through setSpoilerStateListener.
        listener = null
    }

    override fun onDraw(canvas: Canvas) {
        // The renderer replaces normal drawing only when the spoiler is shown, visible and
        // enabled. Otherwise the FrameLayout draws itself as usual.
        if (spoiler.shown && visibility == View.VISIBLE && spoiler.isSpoilerEnabled == Spoiler.SpoilerEnable.ENABLED) {
            renderer.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
        children.forEach {
            it.visibility = if (spoiler.shown && spoiler.isSpoilerEnabled == Spoiler.SpoilerEnable.ENABLED) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) // measure wrapped

        when (val spoilerSize = spoiler.size) {
            Spoiler.Size.Auto -> {
                // noop in fact, work we should do is independent of measurement
            }

            is Spoiler.Size.Fixed -> {
                // Only a shown Fixed spoiler changes the measure specs, and the helper derives
                // them from the fixed size and the incoming specs.
                if (spoiler.shown) {
                    // measure again with the fixed spoiler size applied
                    super.onMeasure(
                        helper.measureWidth(spoilerSize, widthMeasureSpec, this),
                        helper.measureHeight(spoilerSize, heightMeasureSpec, this),
                    )
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }

        // The renderer is refreshed after every measure pass while the spoiler is shown. This is
        // where Fixed-size changes and the initial attribute state reach it.
        if (spoiler.shown) {
            helper.updateRenderer(context, renderer, this, spoiler)
            invalidate()
        }
    }

    fun setSpoilerStateListener(listener: (Boolean) -> Unit) {
        this.listener = listener
        // The new listener is called at once with the current shown value, so callers need not
        // wait for an emission.
        listener(spoiler.shown)
    }
}
