/*
 * Builds a map header overlay by stacking a spinner background, a top fade strip, a hint, a back
 * arrow, animated header and value texts, a title, a countdown close button, a shadow and a
 * sliding sheet, and lays them all out by hand in layoutChildren. Most panel state, such as start
 * state, callbacks, style and scroll, is handed through to the sheet. The sheet's slide callback
 * moves the over-header shape, fades the shadow and is passed on to onSlide. setShown runs a 250
 * ms swap between the header/value texts and the title, and updateAlphas combines that progress
 * with the sheet's shift.
 */
package app.map.panel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import app.Dimens
import app.Dimens.dp90
import app.Dimens.dp90Offset
import app.Dimens.dpToPx
import app.drive.common.DrawableIds
import app.drive.common.FontIds
import app.keys.FloatLerp
import app.location.ui.CountdownRingView
import app.location.ui.StatusBarScrimView
import app.ui.util.*

class HeaderSlideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollLayout(
        context, attrs
    ) {

    enum class PanelState {
        Opened, Closed
    }

    enum class HeaderState {
        Show, Visible, Hide
    }

    @JvmField val sheet = SlidingSheet(context)
    // The sheet is updated before the backing field, so the sheet always receives the new value.
    var previewHeight: Int = 0
        set(value) {
            sheet.previewHeight = value; field = value
        }
    @JvmField val fadeView = View(context).apply {
        setBackgroundResource(DrawableIds.bg_fade)
    }
    private var animator: ValueAnimator? = null
    private var shown = false
    // Distance in pixels the title sits above its rest position while hidden; setShown also moves
    // valuePanel down by this same amount when shown.
    private val titleOffset = Dimens.dpToPx(30)
    var onShowUI: (Boolean) -> Unit = {}
    var onSlide: (Int, Float) -> Unit = { _, _ -> }

    @JvmField val titleView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        translationY = -titleOffset
        setFont(FontIds.yandex_sans_bold)
        applyTextSize(17f)
        alpha = 0f
    }

    // Installed as the sheet's onSlide in init, it gets the sheet's scroll offset and an alpha for
    // each slide step.
    private inner class HeaderSlideAction(val headerSlideView: HeaderSlideView) : Function2<Int, Float, Unit> {
        override fun invoke(scroll: Int, alpha: Float) {
            overHeader?.setShift(scroll.toFloat())
            shadowView.alpha = alpha

            onSlide(scroll, alpha)
        }
    }

    @JvmField val backArrow = FrameLayout(context).apply {
        setBackgroundResource(DrawableIds.bg_arrow_back)
        foreground = context.getDrawable(DrawableIds.fg_arrow_back)
        alpha = 0f
    }
    @JvmField var state: HeaderState = HeaderState.Hide

    @JvmField val headerPanel = AnimatedTextHolder(context).apply {
        setTextView(AppCompatTextView(context).apply {
            setTextColor(Color.BLACK)
            setFont(FontIds.yandex_sans_bold)
            applyTextSize(17f)

            minLines = 2
            maxLines = 2
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        })
    }

    @JvmField val valuePanel = AnimatedTextHolder(context).apply {
        clipToPadding = false
        clipChildren = false
        setTextView(AppCompatTextView(context).apply {
            setPadding(0, dpToPx(10).toInt(), 0, dpToPx(10).toInt())
            setFont(FontIds.yandex_sans_light)
            applyTextSize(32f)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        })
    }
    @JvmField val shadowView = ShadowCardView(context)
    @JvmField val closeButton = CountdownRingView(context, null, 2)
    var counterAlwaysVisible: Boolean = true

    val hint: AppCompatTextView = AppCompatTextView(context).apply {
        setTextColor(Color.BLACK)
        setFont(FontIds.yandex_sans_bold)
        applyTextSize(15f)
    }

    @JvmField val background = LoadingSpinner(context)

    // The order of addView sets the drawing order: background is drawn lowest, and shadowView and
    // then sheet are drawn over everything else.
    init {
        addView(background)
        addView(fadeView)
        addView(hint)
        addView(backArrow)
        addView(headerPanel)
        addView(valuePanel)
        addView(titleView)
        addView(closeButton)
        addView(shadowView)
        addView(sheet)
        sheet.onSlide = HeaderSlideAction(this)
    }

    override fun layoutChildren(wWidth: Int, wHeight: Int) {
        background.measure(exactSpec(wWidth), exactSpec(wHeight))
        background.setOrigin(0, 0)

        fadeView.measure(exactSpec(wWidth), exactSpec(dp90))
        fadeView.setOrigin(0, 0)

        measureHint()
        // Title and header panel share this width spec, so both wrap text at the same width.
        val width = lerp(66, wWidth)
        titleView.measure(width, exactSpec(dp90))
        titleView.setOrigin(dpToPx(33).toInt(), StatusBarScrimView.statusBarHeight)

        backArrow.measureWrap()
        backArrow.setOrigin(
            dpToPx(42).toInt() - backArrow.measuredWidth / 2,
            dpToPx(76).toInt() - backArrow.measuredHeight / 2
        )

        headerPanel.measure(width, exactSpec(dp90))
        headerPanel.setOrigin(dpToPx(33).toInt(), StatusBarScrimView.statusBarHeight)

        // Uses headerPanel's width, height, left and top from its current layout, so valuePanel
        // lies exactly over the header text.
        valuePanel.measure(exactSpec(headerPanel.width), exactSpec(headerPanel.height))
        valuePanel.setOrigin(headerPanel.left, headerPanel.top)

        closeButton.measure(exactSpec(dpToPx(42)), exactSpec(dpToPx(42)))
        // Places the 42dp button 17dp in from the right edge and 26dp below the header's top.
        closeButton.setOrigin(wWidth - dpToPx(17).toInt() - closeButton.measuredWidth, headerPanel.top + dpToPx(26).toInt())

        // The sheet is anchored to the bottom and leaves dp90Offset free at the top.
        sheet.measure(exactSpec(wWidth), exactSpec(wHeight - dp90Offset))
        sheet.setOrigin(0, wHeight - sheet.measuredHeight)

        // Must run after the sheet is measured and placed, because the shadow reads the sheet's
        // size and top.
        measureShadow()
    }

    fun setBadge(value: Int?) {
        closeButton.animateTo(value)
    }

    fun setHeaderText(text: String) {
        headerPanel.setTextAnimated(text, true)
    }

    fun open(
        before: () -> Unit = {},
        reset: Boolean = false,
        fromTop: Int? = null,
        fromBottom: Int? = null,
        after: () -> Unit = {}
    ) {
        sheet.relayout(before, reset, fromTop, fromBottom, after)
    }

    fun setShown(isShown: Boolean, title: Int) {
        // Repeated calls with the same value do nothing, so a running animation is not restarted.
        if (shown == isShown) return
        shown = isShown
        sheet.animateDim(isShown)
        background.setSpinning(isShown)
        // A title id of 0 or less keeps the current title text.
        if (title > 0) titleView.text = context.getString(title)
        // Target for animatedFraction: 0 when shown, so the header and value fade out, and 1 when
        // hidden.
        val f1 = if (shown) 0f else 1f

        // Start points are taken from the current values, so reversing mid-animation continues
        // smoothly from where the views are.
        val cvtY = FloatLerp(valuePanel.translationY, if (shown) titleOffset else 0f)
        val ctvtTY = FloatLerp(titleView.translationY, if (shown) 0f else -titleOffset)
        val ctvAlpha = FloatLerp(titleView.alpha, if (shown) 1f else 0f)

        animator?.cancel()
        // Starts from the current animatedFraction. Example: going from hidden to shown starts at
        // 1, and at half progress animatedValue is 0.5, so the header alpha is 0.5.
        animator = ValueAnimator.ofFloat(animatedFraction, f1).apply {
            addUpdateListener {
                val factor = it.animatedFraction
                valuePanel.translationY = cvtY.lerp(factor)
                titleView.translationY = ctvtTY.lerp(factor)
                titleView.alpha = ctvAlpha.lerp(factor)

                // The header text follows the value text's vertical slide.
                headerPanel.translationY = valuePanel.translationY
                this@HeaderSlideView.animatedFraction = it.animatedValue as Float
                updateAlphas()
            }
            duration = 250
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun updateAlphas() {
        headerPanel.alpha = animatedFraction
        // Example: with a fraction of 1, counterAlwaysVisible false and a sheet shift of 0.4, the
        // value alpha is 0.4.
        valuePanel.alpha = animatedFraction * (if (counterAlwaysVisible) 1f else sheet.currentShift)
    }

    // Starts at 1, which matches the initial not-shown state with the header and value fully
    // visible.
    private var animatedFraction = 1f

    fun setValueText(text: String) {
        valuePanel.setTextAnimated(text, false)
    }

    @JvmOverloads
    fun close(onDone: () -> Unit = {}) {
        sheet.animateClose(onDone)
    }

    // Optionally installs a back action, then scrolls the sheet to its visible offset
    fun scrollToVisibleOffset(onBack: (() -> Unit)? = null) {
        if (onBack != null) {
            setBackAction(onBack)
        }
        sheet.animateScrollTo(sheet.visibleOffset)
    }

    var topFadeAlpha: Float = 1f
        set(value) {
            field = value
            // The fade alpha is the sheet shift scaled by this value, for example 0.5 × 0.8 = 0.4;
            // it is recomputed only when this property is set.
            fadeView.alpha = sheet.currentShift * value
        }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val presenter = sheet.view
        // Events other than ACTION_DOWN, and any event while the sheet has no view, are dispatched
        // normally.
        if (presenter == null || ev == null || ev.action != MotionEvent.ACTION_DOWN) return super.dispatchTouchEvent(ev)
        // A down event reaches the children only over the sheet header, over sheet content below
        // the dp90Offset band, or over a back arrow that is at least half visible.
        if (ev.isTouchInside(sheet.header) ||
            ev.isTouchInside(presenter) && ev.y >= dp90Offset ||
            ev.isTouchInside(backArrow) && backArrow.alpha >= 0.5f
        ) return super.dispatchTouchEvent(ev)
        // Any other down event is not dispatched and returns false; it closes the sheet only if
        // the view allows it and either the preview is open or the touch lies above dp90Offset.
        return if (presenter.closeScrollOnTouchEvent && (sheet.isPreviewOpened() || ev.y < dp90Offset)) {
            close()
            false
        } else false
    }

    fun setBlockAction(block: () -> Unit) {
        sheet.enqueue(block)
    }

    fun setBackAction(onBack: () -> Unit) {
        backArrow.tap(onBack)
        // Marks the header as showing once a back action is installed.
        state = HeaderState.Show
    }

    fun isExpanded(): Boolean {
        return sheet.isPreviewOpened()
    }

    val currentShift: Int
        get() = sheet.scrollY

    // Places the hint at dp90Offset and measures it with a wrap spec so its height follows its
    // text.
    fun measureHint() {
        hint.measure(lerp(66, measuredWidth), wrapSpec)
        hint.setOrigin(dpToPx(33).toInt(), dp90Offset.toInt())
    }

    fun measureShadow() {
        val offset = dpToPx(5)
        // The shadow is made taller by shadowRadius plus 5dp and moved up by the same amount, so
        // its blur extends past the sheet's top edge.
        shadowView.measure(exactSpec(sheet.measuredWidth), exactSpec(sheet.measuredHeight + sheet.shadowRadius + offset))
        shadowView.setOrigin((sheet.left), (sheet.top - sheet.shadowRadius - offset).toInt())
    }

    fun expandFully() {
        sheet.animateScrollTo(sheet.max)
    }

    var tint: Int = Color.WHITE
        set(value) {
            // Captures the old color before the field changes, so the animation blends from old to
            // new over 250 ms; setting the same color does nothing.
            val fromColor = field
            if (fromColor != value) {
                field = value
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener {
                        val factor = it.animatedValue as Float
                        val mixedColor = ColorUtils.blendARGB(fromColor, value, factor)
                        background.setBackgroundColor(mixedColor)
                    }
                    interpolator = LinearInterpolator()
                    duration = 250
                    start()
                }
            }
        }

    var startState: PanelState
        get() = sheet.startState
        set(value) {
            sheet.startState = value
        }

    var overHeader: ShiftedShape?
        get() = sheet.overHeader
        set(value) {
            sheet.overHeader = value
        }

    var onOpened: () -> Unit
        get() = sheet.onOpened
        set(value) {
            sheet.onOpened = value
        }

    var onClosed: () -> Unit
        get() = sheet.onClosed
        set(value) {
            sheet.onClosed = value
        }

    var notification: CharSequence?
        get() = hint.text
        set(value) {
            hint.text = value
            // The hint is measured again because its wrap height depends on the new text.
            measureHint()
        }

    var view: ViewStyle?
        get() = sheet.view

        set(value) {
            sheet.view = value
            // The sheet's shadow and corner radii can depend on the new view, so they are copied
            // to the shadow and the shadow is measured again.
            shadowView.setRadius(sheet.shadowRadius)
            shadowView.setCornerRadius(sheet.backgroundRadius)
            measureShadow()

            // Reports whether the main control should be visible, and reports false when the view
            // is null.
            onShowUI(value?.mainControlVisible ?: false)
        }
}
