/*
 * A scrollable sheet on top of FlingScrollLayout that hosts a replaceable content view below a
 * rounded header, with a grip, a scroll strap, a backdrop and a dim layer stacked inside it. Every
 * scroll change passes through scrollTo, which turns the offset into a shift fraction (1 closed, 0
 * open), moves the fixed chrome by the same amount and reports offset and fraction to onSlide and
 * the content view. Opening, closing, settling and content swaps run as ValueAnimators that drive
 * scrollY, bracketed by lock and unlock. Actions passed to enqueue wait until that lock count is
 * back to zero. The offsets min, max and mid depend on the ViewStyle flags and measurements, so
 * swapping the view recomputes the whole geometry.
 */
package app.map.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.Dimens
import app.map.panel.HeaderSlideView.PanelState
import app.drive.common.DrawableIds
import app.ui.util.exactSpec
import app.ui.util.exactSpecFloat
import app.ui.util.hide
import app.ui.util.layout
import app.ui.util.removeFromParent
import app.ui.util.setOrigin
import app.ui.util.setVisible
import app.ui.util.unspecifiedSpec
import d.i.a.b.e.r.f

class SlidingSheet(
    context: Context,
    attrs: AttributeSet? = null
) : FlingScrollLayout(context, attrs) {

    // While set, the shift is taken from here instead of the scroll position and touches are swallowed.
    private var shiftOverride: Float? = null

    var view: ViewStyle? = null
        set(value) {
            // Captured before the field changes, because openStateOffset reads max, which depends
            // on the current view's measured height; animateToStartState later clamps scrollY to
            // this old value.
            savedOpenStateOffset = openStateOffset
            val old = field
            field = value

            // With no view, the grip shows and the strap hides; only needScrollStrap == true flips
            // them.
            grip.setVisible(field?.needScrollStrap != true)
            scrollStrap.setVisible(field?.needScrollStrap == true)

            // A replaced view is faded out and detached before the new one animates in; the very
            // first assignment snaps into place without animation.
            if (old != null) {
                old.hide {
                    old.removeFromParent()
                    animateToStartState(true)
                }
            } else {
                animateToStartState(false)
            }
        }

    var overHeader: ShiftedShape? = null
        set(value) {
            // Elevation 2 keeps it above the header and grip (both 1), and copying radius and
            // shift makes it match the header from the first frame.
            value?.elevation = 2f
            value?.setOutlineProvider(null)
            value?.radius = header.radius
            value?.shift = header.shift
            val old = field
            field = value

            if (old != null) {
                old.hide {
                    old.removeFromParent()
                    animateOverHeader(true)
                }
            } else {
                animateOverHeader(false)
            }
        }

    // Number of running animations; pending actions wait until it drops back to zero.
    private var lock = 0

    /**
     * Being clickable, the header consumes taps instead of letting them fall through to whatever
     * lies behind the sheet.
     */
    val header = RadiusShadowView(context).apply {
        setOutlineProvider(null)
        elevation = 1f
        isClickable = true
    }

    private val grip = AppCompatImageView(context).apply {
        setImageResource(DrawableIds.vec_line)
        scaleType = ImageView.ScaleType.CENTER
        setOutlineProvider(null)
        elevation = 1f
    }

    private val scrollStrap = AppCompatImageView(context).apply {
        setImageResource(DrawableIds.scroll_strap)
        scaleType = ImageView.ScaleType.CENTER
    }

    /**
     * Capped by the content's measured height, and 0 with no view; for example, a stored 200 px
     * with content measuring 120 yields 120.
     */
    var previewHeight: Int = Dimens.dp200
        get() = Math.min(field, view?.measuredHeight ?: 0)

    // Open offset remembered when the view was replaced; the scroll position is clamped to it.
    private var savedOpenStateOffset = openStateOffset

    private val backdrop = RadiusShadowView(context)

    /**
     * Only Opened makes animateToStartState target the open offset; any other value lands on the
     * closed one.
     */
    var startState = PanelState.Closed

    private var currentState = PanelState.Closed
        set(value) {
            // Callbacks fire only on a real change, and only for Opened and Closed; other states
            // fire nothing.
            if (field != value) {
                field = value
                when (value) {
                    PanelState.Opened -> onOpened()
                    PanelState.Closed -> onClosed()
                    else -> {
                    }
                }
            }
        }

    /**
     * Starts at 1, which computeShiftFraction returns for the closed position.
     */
    var currentShift = 1f
        private set

    /**
     * An elevation of 100 dp draws it above every other child. It stays invisible until animateDim
     * raises its alpha.
     */
    private val dimView = View(context).apply {
        elevation = Dimens.dpToPx(100)
        setBackgroundColor(Color.WHITE)
        alpha = 0f
    }

    var onSlide: (Int, Float) -> Unit = { _, _ -> }
    var onOpened: () -> Unit = {}
    var onClosed: () -> Unit = {}

    /**
     * Children are added in this order; the content view and overHeader are attached later, on
     * demand, by animateToStartState and animateOverHeader.
     */
    init {
        addView(header)
        addView(grip)
        addView(scrollStrap)
        addView(backdrop)
        addView(dimView)
    }

    private val pendingActions = ArrayList<() -> Unit>()

    override fun onSizeMeasured(wOld: Int, hOld: Int) {
        // Clipping to the sheet's own size hides any part of the translated children that slides
        // past its edges.
        clipBounds = Rect(0, 0, wOld, hOld)

        backdrop.measure(exactSpec(wOld), exactSpec(hOld))
        backdrop.setOrigin(0, 0)
        updateGrip()

        dimView.measure(exactSpec(wOld), exactSpec(hOld))
        // Passing no target heights makes relayout simply clamp scrollY into [min, max] after
        // rebuilding the geometry.
        relayout({}, false, null, null, {})
    }

    /**
     * Maps a scroll offset onto 1 at or below the closed offset and 0 at or above the open one,
     * linearly in between. A positive shiftOffset lengthens the divisor. Example: close -800, open
     * 0, shiftOffset 200, y -400 gives -400 / -600 ≈ 0.67; with shiftOffset 0 it gives 0.5.
     */
    fun Int.computeShiftFraction(): Float {
        val shiftOffset = Math.max(view?.shiftOffset ?: 0, 0)
        // With no travel between the two offsets, the sheet counts as fully open.
        if (openStateOffset == closeStateOffset) return 0f
        return when {
            this <= closeStateOffset -> 1f
            this >= openStateOffset -> 0f
            else -> {
                // Because shiftOffset is clamped at 0 above, a negative value from the view never
                // shortens the range.
                val openCloseDiff = closeStateOffset - openStateOffset + shiftOffset
                if (openCloseDiff == 0) 0f
                else (this - openStateOffset).toFloat() / openCloseDiff
            }
        }
    }

    /**
     * Places the scroll strap just above the backdrop's top edge, lifted by fraction times (6 dp
     * plus its height). The reference point is mid when it is set and non-zero, and min otherwise.
     */
    fun updateGrip() {
        val targetY = if (mid == null || mid == 0) {
            min
        } else {
            mid!!
        }
        // Example with min -800 and mid -500: scrollY -600 lies between min+1 and the target,
        // giving 1; scrollY -400 gives -400 / -500 = 0.8; scrollY -800 gives 0.
        val fraction: Float = if (scrollY == targetY || (min + 1 <= scrollY && targetY > scrollY)) 1f
        else if (scrollY == min) 0f
        else scrollY.toFloat() / targetY

        scrollStrap.measure(
            exactSpecFloat(Dimens.dpToPx(34)),
            exactSpecFloat(Dimens.dpToPx(4))
        )
        // At fraction 1, the strap sits 6 dp above the backdrop. At 0, its top lines up with the
        // backdrop's top.
        scrollStrap.setOrigin(
            (measuredWidth - scrollStrap.measuredWidth) / 2,
            (backdrop.top - (Dimens.dpToPx(6) + scrollStrap.measuredHeight) * fraction).toInt()
        )
    }

    /**
     * All scroll movement, whether from touch, flings or the animators here, ends up here, so
     * chrome position and callbacks always follow scrollY.
     */
    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        // During a content swap, the override keeps the fraction on its interpolated path rather
        // than jumping with the new layout's offsets.
        currentShift = shiftOverride ?: y.computeShiftFraction()
        // Translating by the positive part of y cancels the scroll, so the chrome stays pinned at
        // the top once y passes 0. At negative offsets it moves with the sheet.
        val trY = Math.max(y, 0).toFloat()
        header.translationY = trY
        grip.translationY = trY
        updateGrip()
        scrollStrap.translationY = trY
        dimView.translationY = trY
        backdrop.translationY = trY
        overHeader?.translationY = trY

        // The offset is reported relative to the closed position; for example, min -800 and y -300
        // report 500.
        onSlide(y - min, currentShift)
        view?.onOffsetChanged(y - min, currentShift)
        // A cornersRadiusNeverChanges view keeps every shape at full shift, whatever the position.
        val rawShift = if (view?.cornersRadiusNeverChanges == true) 1f else currentShift
        backdrop.shift = rawShift
        header.shift = rawShift
        overHeader?.shift = rawShift
        postInvalidateOnAnimation()
    }

    /**
     * Returning true marks each event as handled without dispatching it, so neither the sheet nor
     * its children react while a swap animation runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (shiftOverride != null) true else super.dispatchTouchEvent(ev)
    }

    /**
     * Without a view, header height, line height and background radius fall back to 22 dp.
     */
    private val headerHeight: Int
        get() = view?.headerHeight ?: Dimens.dpToPx(22).toInt()

    private val lineHeight: Int
        get() = view?.lineHeight ?: Dimens.dpToPx(22).toInt()

    val backgroundRadius: Float
        get() = view?.backgroundRadius ?: Dimens.dpToPx(22)

    val shadowRadius: Float
        get() = view?.shadowRadius ?: 0f

    /**
     * Only views with adjustToVisibleOffset get an intermediate stop; updateGrip and settle both
     * use it.
     */
    override fun getMid(): Int? =
        if (view?.adjustToVisibleOffset == true) visibleOffset else null

    /**
     * With a preview, the closed offset is negative; for example, a 1000 px sheet with a 200 px
     * preview gives -800.
     */
    override fun getMin(): Int =
        if (view?.withPreview == true) previewHeight - measuredHeight else 0

    /**
     * The scroll range is the content height plus the header minus the sheet height; for example,
     * 1500 + 60 - 1000 = 560. A view with clipToTopOnOpenEnabled is capped at 0 until the state
     * becomes Opened.
     */
    override fun getMax(): Int {
            return if (view?.clipToTopOnOpenEnabled != true || currentState == PanelState.Opened)
                (view?.measuredHeight ?: 0) + headerHeight - measuredHeight
            else
                0
        }

    override fun onFling(velocity: Int) {
        val openedOffset = if (view?.adjustToVisibleOffset == true) visibleOffset else openStateOffset
        // A non-positive fling at or below the opened offset snaps to an anchor instead of
        // coasting.
        if (velocity <= 0 && scrollY <= openedOffset && view?.anchorEnabled == true) {
            settle()
        } else {
            super.onFling(velocity)
        }
    }

    /**
     * Without anchors, releasing the finger leaves the sheet wherever it is.
     */
    override fun onRelease() {
        if (view?.anchorEnabled == true) {
            settle()
        }
    }

    /**
     * Both placements snap instantly here, with no animation.
     */
    override fun refresh() {
        super.refresh()
        animateToStartState(false)
        animateOverHeader(false)
    }

    /**
     * Runs the block at once when no animation holds the lock; otherwise it waits for the unlock
     * that brings the count back to zero. Synchronizing on this shares the monitor with lock and
     * unlock.
     */
    fun enqueue(block: () -> Unit) {
        synchronized(this) {
            pendingActions.add(block)
            runPendingActions()
        }
    }

    /**
     * Queued actions run in insertion order, and the queue is emptied afterwards.
     */
    fun runPendingActions() {
        if (lock == 0) {
            pendingActions.forEach { it() }
            pendingActions.clear()
        }
    }

    fun isPreviewOpened(): Boolean {
        return view?.withPreview == true && currentState == PanelState.Opened
    }

    /**
     * onDone runs synchronously when the sheet already rests closed at the closed offset.
     * Otherwise, at the end of the animation the order is: queued actions run during unlock, then
     * onClosed via the state change, then onDone.
     */
    fun animateClose(onDone: () -> Unit) {
        if (currentState == PanelState.Closed && scrollY == closeStateOffset) {
            onDone()
            return
        }

        // Locking first means actions enqueued during the close are deferred until it ends.
        lock()
        val offsetAnimator = ValueAnimator.ofFloat(scrollY.toFloat(), closeStateOffset.toFloat())
        offsetAnimator.duration = animationDuration
        offsetAnimator.addUpdateListener { scrollY = (it.animatedValue as Float).toInt() }
        offsetAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                unlock()
                currentState = PanelState.Closed
                onDone()
            }
        })
        offsetAnimator.start()
    }

    /**
     * Applies the new geometry once to read the target values, restores the old geometry, then
     * interpolates between the two, or jumps straight to the end when animateExpand is false.
     */
    private fun animateToStartState(animateExpand: Boolean) {
        // A newly attached view starts fully transparent; the interpolation below brings its alpha
        // to 1.
        view?.takeIf { it.parent == null }?.let {
            it.alpha = 0f
            addView(it)
        }
        val initialHeaderH = header.measuredHeight
        val initialLineH = grip.measuredHeight
        val initialRadius = backdrop.radius
        val initialShift = this.currentShift
        // Target sizes are applied first, so the content view is laid out under the new header
        // height before the targets are read.
        setRestState(headerHeight, lineHeight, backgroundRadius)
        view?.layout(measuredWidth, measuredHeight - header.measuredHeight)
        view?.setOrigin(0, header.measuredHeight)
        // Keeps scrollY from starting beyond the open offset the previous view had.
        if (scrollY > savedOpenStateOffset) {
            scrollY = savedOpenStateOffset
        }
        val initialScrollY = scrollY
        val (targetScrollY, targetState) = when (startState) {
            PanelState.Opened -> openStateOffset to PanelState.Opened
            else -> closeStateOffset to PanelState.Closed
        }
        // Computed while the new content measurements are in force, so it reflects the new
        // offsets.
        val targetShift = targetScrollY.computeShiftFraction()
        val targetRadius = backgroundRadius
        val targetLineH = lineHeight
        val targetHeaderH = headerHeight
        // Puts back the starting sizes so the first animation frame matches what was on screen.
        setRestState(initialHeaderH, initialLineH, initialRadius)
        // Each value moves linearly with t; for example, a header going from 60 to 100 px is 80 px
        // at t = 0.5.
        val offsetAnimator: (Float) -> Unit = {
            val h = (targetHeaderH - initialHeaderH) * it + initialHeaderH
            val l = (targetLineH - initialLineH) * it + initialLineH
            val r = (targetRadius - initialRadius) * it + initialRadius
            setRestState(h.toInt(), l.toInt(), r)
            view?.alpha = it
            shiftOverride = (targetShift - initialShift) * it + initialShift
            scrollY = ((targetScrollY - initialScrollY) * it + initialScrollY).toInt()
        }
        // Clearing the override first lets later scrolls compute the shift from position again.
        // Setting the state last fires onOpened or onClosed only once the geometry is final.
        val postAction: () -> Unit = {
            shiftOverride = null
            currentState = targetState
        }
        if (animateExpand) {
            // Set before the animator starts, so touches are swallowed from the first frame.
            shiftOverride = initialShift
            lock()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = animationDuration
            animator.addUpdateListener { offsetAnimator(it.animatedValue as Float) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    unlock()
                    postAction()
                }
            })
            animator.start()
        } else {
            offsetAnimator(1f)
            postAction()
        }
    }

    /**
     * Falls back to 250 ms without a view.
     */
    val animationDuration: Long
        get() {
            return view?.scrollAnimationDurationMillis ?: 250L
        }

    /**
     * Header and grip share the top-left origin, and the dim layer starts right under the header.
     * Colors are copied only when a view is present.
     */
    private fun setRestState(headerH: Int, lineH: Int, radius: Float) {
        backdrop.radius = radius
        view?.let {
            val backColor = it.backColor
            backdrop.paint.color = backColor
            header.paint.color = backColor
        }
        header.radius = radius
        overHeader?.radius = radius
        header.measure(exactSpec(measuredWidth), exactSpec(headerH))
        header.setOrigin(0, 0)
        // Uses header.bottom from the measure just above, so this must follow header.measure.
        dimView.setOrigin(0, header.bottom)
        grip.measure(exactSpec(measuredWidth), exactSpec(lineH))
        grip.setOrigin(0, 0)
        overHeader?.measure(exactSpec(measuredWidth), unspecifiedSpec)
        overHeader?.setOrigin(0, 0)
        updateGrip()
    }

    /**
     * Attaches the over-header shape if needed and fades it in, or shows it at full opacity at
     * once.
     */
    private fun animateOverHeader(animated: Boolean) {
        overHeader?.takeIf { it.parent == null }?.let {
            it.alpha = 0f
            addView(it)
        }
        overHeader?.measure(exactSpec(this.measuredWidth), unspecifiedSpec)
        overHeader?.setOrigin(0, 0)
        if (animated) {
            lock()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = animationDuration
            animator.addUpdateListener { overHeader?.alpha = it.animatedValue as Float }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    unlock()
                }
            })
            animator.start()
        } else {
            overHeader?.alpha = 1f
        }
    }

    /**
     * Runs before, rebuilds the geometry, runs after, then repositions the scroll. When animated
     * is true, the same action is handed to f.a with this sheet instead of running inline.
     */
    fun relayout(
        before: () -> Unit,
        animated: Boolean,
        forFullHeight: Int?,
        forOldHeight: Int?,
        after: () -> Unit
    ) {
        val action: (ViewGroup) -> Unit = {
            before()
            setRestState(headerHeight, lineHeight, backgroundRadius)

            view?.layout(measuredWidth, measuredHeight - header.measuredHeight)
            view?.setOrigin(0, header.measuredHeight)

            after()

            scrollY = when {
                // Places the sheet forFullHeight short of max, floored at 0; for example, max 560
                // and 200 give 360.
                forFullHeight != null -> Math.max(max - forFullHeight, 0)
                // Keeps the caller's old offset unless it now exceeds max.
                forOldHeight != null -> Math.min(forOldHeight, max)
                else -> Math.max(Math.min(scrollY, max), min)
            }
        }
        if (animated) {
            f.a(this, action, null)
        } else {
            action(this)
        }
    }

    /**
     * Each call must be balanced by a later unlock, or queued actions never run.
     */
    fun lock() {
        synchronized(this) {
            lock++
        }
    }

    private fun unlock() {
        synchronized(this) {
            lock--
            runPendingActions()
        }
    }

    /**
     * With a positive shiftOffset the stop lies that far above the closed offset (min -800 and 300
     * give -500); otherwise it coincides with the open offset.
     */
    val visibleOffset: Int
        get() {
            val shiftOffset = view?.shiftOffset ?: 0
            return if (shiftOffset > 0) min + shiftOffset else openStateOffset
        }

    /**
     * Snaps scrollY to the nearer valid stop based on the current position and last velocity. At
     * or beyond the open offset, it only records Opened without animating.
     */
    fun settle() {
        if (view?.adjustToVisibleOffset == true) {
            when {
                // A position exactly at visibleOffset fails this check and falls into the upper
                // band instead.
                closeStateOffset <= scrollY && visibleOffset > scrollY ->
                    snapToState(
                        closeStateOffset, visibleOffset,
                        PanelState.Closed, PanelState.Opened
                    )
                // Both ends of this band count as Opened, so only the position changes.
                visibleOffset <= scrollY && openStateOffset >= scrollY ->
                    snapToState(
                        visibleOffset, openStateOffset,
                        PanelState.Opened, PanelState.Opened
                    )
                // Above min, below the closed offset, the sheet can only return to the closed
                // offset.
                scrollY < closeStateOffset ->
                    snapToState(
                        closeStateOffset, closeStateOffset,
                        PanelState.Closed, PanelState.Closed
                    )
                scrollY >= openStateOffset -> {
                    currentState = PanelState.Opened
                }
            }
        } else {
            when {
                closeStateOffset <= scrollY && openStateOffset >= scrollY ->
                    snapToState(
                        closeStateOffset, openStateOffset,
                        PanelState.Closed, PanelState.Opened
                    )
                scrollY < closeStateOffset ->
                    snapToState(
                        closeStateOffset, closeStateOffset,
                        PanelState.Closed, PanelState.Closed
                    )
                scrollY >= openStateOffset -> {
                    currentState = PanelState.Opened
                }
            }
        }
    }

    /**
     * Zero, clamped into [min, max]; when content is shorter than the sheet, max is negative and
     * the open offset becomes max, but never below min.
     */
    private val openStateOffset: Int
        get() = Math.max(Math.min(0, max), min)

    private val closeStateOffset: Int
        get() = min

    fun snapToState(
        fromY: Int, toY: Int,
        fromState: PanelState, nextState: PanelState
    ) {
        // A negative velocity returns to fromY and a positive one goes to toY; with no velocity,
        // the midpoint decides. Example: from -800 to 0 at scrollY -300 goes to 0, since -300 >
        // -400.
        val snapToNext = !(lastVelocityY < 0f) && (lastVelocityY > 0f || scrollY > (toY + fromY) / 2)
        val nextY = if (snapToNext) toY else fromY
        val targetState = if (snapToNext) nextState else fromState

        lock()
        val anim = ValueAnimator.ofInt(scrollY, nextY)
        anim.duration = animationDuration
        // Each value is applied to scrollY directly inside the animator callback.
        anim.addUpdateListener { scrollY = it.animatedValue as Int }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                unlock()
                currentState = targetState
            }
        })
        anim.start()
    }

    /**
     * No lock is taken, so dimming never delays queued actions.
     */
    fun animateDim(enabled: Boolean) {
        // Starting from the current alpha lets a reversed request continue from wherever a running
        // fade stands.
        val animator = ValueAnimator.ofFloat(dimView.alpha, if (enabled) 0.75f else 0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 200L
        animator.addUpdateListener { dimView.alpha = it.animatedValue as Float }
        animator.start()
    }

    fun animateScrollTo(newScrollY: Int) {
        lock()
        val anim = ValueAnimator.ofFloat(scrollY.toFloat(), newScrollY.toFloat())
        anim.duration = animationDuration
        anim.addUpdateListener { scrollY = (it.animatedValue as Float).toInt() }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                unlock()
                // The state becomes Opened whatever target was passed.
                currentState = PanelState.Opened
            }
        })
        anim.start()
    }
}
