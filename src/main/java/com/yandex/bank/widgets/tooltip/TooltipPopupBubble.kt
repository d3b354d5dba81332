/*
 * Shows a tooltip bubble in a PopupWindow next to an anchor view and keeps it placed as the anchor
 * moves. show styles the inflated layout and registers with a tooltip host. It hooks one pre-draw
 * listener to both the popup content and the anchor, and that listener calls updatePosition, which
 * moves the popup and arrow only when the anchor's rect changes. The bubble can be dismissed with
 * animation, immediately, by a timer, or when the anchor detaches. All of these end in the popup's
 * dismiss listener, which runs releasePopup and then onDismissListener. Until show has run,
 * popupWindow is null and the dismiss and announce methods do nothing.
 */
package com.yandex.bank.widgets.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver.OnPreDrawListener
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope

import com.yandex.bank.widgets.common.AnimationHelper
import com.yandex.bank.core.utils.ui.dpToPx
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.bank.widgets.common.R.interpolator as AnimationInterpolators
import com.yandex.bank.widgets.common.R.id as TooltipIds
import com.yandex.bank.widgets.common.R.layout as TooltipLayouts
import com.yandex.bank.core.utils.ui.findFragmentOrNull
import com.yandex.bank.widgets.common.BadgeImageBinder
import com.yandex.bank.widgets.common.ImageModel

class TooltipPopupBubble(
    private val context: Context,
    private val title: String?,
    private val subtitle: String?,
    private val linkText: String?,
    private val backgroundColor: Int,
    private val subtitleTextColor: Int,
    private val onClickListener: () -> Unit,
    private val onDismissListener: () -> Unit,
    private val offsetX: Int,
    private val offsetY: Int,
    private val preferredPosition: PreferredPosition,
    private val gravity: PreferredGravity,
    private val dismissOnClick: Boolean,
    private val dismissOnOutsideTouchIsEnabled: Boolean,
    @StyleRes private val subtitleTextAppearance: Int?,
    private val cornerRadiusDp: Int,
    private val maxWidth: Int?,
    private val textGravity: Int?,
    private val linkImageModel: ImageModel?
) : Tooltip {

    /**
     * Anchor rect from the last repositioning. show resets it to null so the first pre-draw pass
     * always places the popup.
     */
    private var lastAnchorRect: Rect? = null
    /**
     * Timer coroutine from show that calls dismissAnimated after the duration. Both dismiss
     * methods cancel it so it cannot fire later.
     */
    private var job: Job? = null
    /**
     * Set at the end of show and cleared by releasePopup, so a non-null value means a popup is
     * currently shown.
     */
    private var popupWindow: BubblePopupWindow? = null
    /**
     * One instance is added to two view tree observers, so releasePopup can remove the same object
     * from both.
     */
    private var preDrawListener: OnPreDrawListener? = null
    private var attachStateListener: OnAttachStateChangeListener? = null
    private var anchorView: View? = null
    /**
     * Non-null only while a fade-out runs; animateOut uses it to refuse a second start.
     */
    private var fadeAnimator: ViewPropertyAnimator? = null

    private lateinit var belowHelper: BelowPositionHelper
    private lateinit var aboveHelper: AbovePositionHelper

    /**
     * Clears the anchor's tag right away. The fade-out is asynchronous, so anchorView is still set
     * here and only releasePopup nulls it later.
     */
    override fun hide() {
        dismissAnimated()
        anchorView?.setTag(TooltipTags.bubbleTag, null)
    }

    /**
     * The view starts transparent and 5dp lower. The fade begins after 150ms, and its start action
     * launches the slide, whose own 100ms delay makes the slide begin about 250ms after the call.
     */
    private fun animateIn(contentView: View) {
        contentView.alpha = 0f
        val fadeAnimator = AnimationHelper.fadeIn(contentView).apply {
            interpolator = AnimationUtils.loadInterpolator(
                context,
                AnimationInterpolators.ma_standard
            )
            startDelay = 150
            duration = 300
        }
        contentView.translationY = 5.dpToPx

        val translateAnimator = AnimationHelper.slideIn(contentView).apply {
            interpolator = AnimationUtils.loadInterpolator(
                context,
                AnimationInterpolators.ma_standard
            )
            startDelay = 100
            duration = 300
        }

        fadeAnimator
            .withStartAction {
                translateAnimator.start()
            }
            .start()
    }

    /**
     * Returns early while a fade-out is already running, so repeated dismissAnimated calls neither
     * restart the animation nor invoke end twice.
     */
    private fun animateOut(contentView: View, end: () -> Unit) {
        if (fadeAnimator != null) {
            return
        }
        val fadeAnimator = AnimationHelper.fadeOut(contentView).apply {
            interpolator = AnimationUtils.loadInterpolator(
                context,
                AnimationInterpolators.ma_standard
            )
            startDelay = 50
            duration = 300
        }

        // The slide has no delay of its own; it starts together with the fade, 50ms after the
        // call.
        val translateAnimator = AnimationHelper.slideOut(contentView, 5.dpToPx).apply {
            interpolator = AnimationUtils.loadInterpolator(
                context,
                AnimationInterpolators.ma_standard
            )
            duration = 300
        }

        // The end action runs the caller's callback (the popup dismissal) and then clears the
        // guard.
        this.fadeAnimator = fadeAnimator
            .withStartAction {
                translateAnimator.start()
            }
            .withEndAction {
                end.invoke()
                this.fadeAnimator = null
            }

        fadeAnimator.start()
    }

    fun announceContent() {
        // Null title or subtitle counts as empty, so a subtitle-only bubble announces a leading
        // space plus the subtitle.
        popupWindow?.contentView?.announceForAccessibility(title.orEmpty() + " " + subtitle.orEmpty())
    }

    /**
     * Runs only from the popup's dismiss listener. It removes the shared pre-draw listener from
     * the popup's and the anchor's observers and the detach listener, then drops the references so
     * nothing keeps the popup or anchor alive.
     */
    private fun releasePopup() {
        popupWindow?.contentView?.rootView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        anchorView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        anchorView?.removeOnAttachStateChangeListener(attachStateListener)
        preDrawListener = null
        popupWindow?.setContentView(null)
        popupWindow = null
        anchorView = null
    }

    fun dismissAnimated() {
        // The timer is cancelled first so it cannot trigger a second dismissal after this one.
        job?.cancel()
        job = null
        popupWindow?.contentView?.let {
            animateOut(it) {
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * Used when the anchor detaches from its window; it skips the animation and dismisses the
     * popup directly.
     */
    fun dismissImmediately() {
        job?.cancel()
        job = null
        popupWindow?.dismiss()
    }

    private fun createBackground(radius: Float): GradientDrawable {
        return GradientDrawable().apply {
            cornerRadius = radius
            // Black is only a base fill: show tints it with a SRC_IN filter, so the final colour
            // is backgroundColor inside the rounded shape.
            setColor(Color.BLACK)
        }
    }

    private fun createPositionHelper(
        anchor: View,
        contentView: View,
        pointedPosition: PreferredPosition
    ): PositionHelper {
        // Example: root height 2000, anchor at y=300 with height 100, content height 250. Above is
        // 300, and 300-100=200 is not more than 250, so there is not enough room above. Below is
        // 2000-300-100=1600, which is enough.
        val anchorCoordinate = BubbleGeometry.locationOf(anchor)
        val availableSpaceAbove = anchorCoordinate.y
        val availableSpaceBelow = anchor.rootView.height - anchorCoordinate.y - anchor.height
        // The check above subtracts the anchor height a second time, so it is stricter than the
        // check below.
        val enoughSpaceAbove = availableSpaceAbove - anchor.height > contentView.height
        val enoughSpaceBelow = availableSpaceBelow > contentView.height
        val helper =
            if (pointedPosition == PreferredPosition.TOP && enoughSpaceAbove) {
                AbovePositionHelper(anchor, contentView)
            } else if (pointedPosition == PreferredPosition.BOTTOM && enoughSpaceBelow) {
                BelowPositionHelper(anchor, contentView)
            } else if (availableSpaceAbove > availableSpaceBelow) {
                AbovePositionHelper(anchor, contentView)
            } else {
                BelowPositionHelper(anchor, contentView)
            }
        return helper
    }

    private fun limitMaxWidth(textView: TextView) {
        if (maxWidth != null) {
            textView.maxWidth = maxWidth
        } else {
            // Without an explicit maxWidth, text is capped at 80% of the display width, e.g.
            // 1080px gives 864px.
            val displayWidth = context.resources.displayMetrics.widthPixels
            textView.maxWidth =
                (displayWidth * 0.8f).roundToInt()
        }
    }

    @SuppressLint("InflateParams")
    fun show(anchor: View, duration: Long) {
        lastAnchorRect = null
        // Without a subtitle nothing is shown or registered; only lastAnchorRect has been reset.
        subtitle ?: return
        anchorView = anchor
        val fragment = anchor.findFragmentOrNull()
        if (fragment != null) {
            // The nearest fragment in the parent chain that hosts tooltips, else its activity
            val tooltipHost =
                generateSequence(fragment) { it.parentFragment }
                    .firstOrNull { it is TooltipHostListener } as? TooltipHostListener
                    ?: fragment.activity as? TooltipHostListener
            tooltipHost?.registerTooltip(this)
        }
        // The tag lets code holding the anchor find this bubble; hide clears it.
        anchorView?.setTag(TooltipTags.bubbleTag, this)
        val layout = LayoutInflater.from(context).inflate(TooltipLayouts.tooltip, null)
        val tooltipTitel = layout.requireViewById<TextView>(TooltipIds.title)
        val tooltipSubtitle = layout.requireViewById<TextView>(TooltipIds.subtitle)
        val tooltipLinkText = layout.requireViewById<TextView>(TooltipIds.linkText)
        val tooltipLinkImage = layout.requireViewById<ImageView>(TooltipIds.linkImage)
        val container = layout.requireViewById<LinearLayoutCompat>(TooltipIds.container)
        val linkContainer = layout.requireViewById<LinearLayoutCompat>(TooltipIds.linkContainer)
        val arrow = layout.requireViewById<ImageView>(TooltipIds.arrow)

        tooltipSubtitle.text = subtitle
        // An explicit textGravity overrides the mapping from PreferredGravity, and the result is
        // applied to the container and all texts.
        val grav =
            textGravity ?: when (gravity) {
                PreferredGravity.CENTER -> Gravity.CENTER
                PreferredGravity.START -> Gravity.START
                PreferredGravity.END -> Gravity.END
            }
        container.gravity = grav
        tooltipSubtitle.gravity = grav
        tooltipTitel.gravity = grav
        linkContainer.gravity = grav
        tooltipSubtitle.setTextColor(subtitleTextColor)
        limitMaxWidth(tooltipSubtitle)
        limitMaxWidth(tooltipLinkText)
        limitMaxWidth(tooltipTitel)
        // offsetY becomes both the top and bottom padding; left and right padding are kept from
        // the layout.
        layout.setPadding(layout.paddingLeft, offsetY, layout.paddingRight, offsetY)
        // Applied after setTextColor, so a text colour defined in this appearance replaces
        // subtitleTextColor.
        subtitleTextAppearance?.let { (tooltipSubtitle).setTextAppearance(it) }
        if (!linkText.isNullOrEmpty()) {
            linkContainer.visibility = View.VISIBLE
        } else {
            linkContainer.visibility = View.GONE
        }
        if (linkContainer.visibility == View.VISIBLE) {
            tooltipLinkText.text = linkText
            // The image is bound and shown only when a model is given; otherwise it keeps its
            // inflated visibility.
            linkImageModel?.let { imageModel ->
                BadgeImageBinder.bind(
                    imageModel = imageModel,
                    imageView = tooltipLinkImage
                )
                tooltipLinkImage.visibility = View.VISIBLE
            }
        }

        if (!title.isNullOrEmpty()) {
            tooltipTitel.visibility = View.VISIBLE
            tooltipTitel.text = title
        } else {
            tooltipTitel.visibility = View.GONE
        }

        container.background = createBackground(cornerRadiusDp.dpToPx)
        // One filter tints both the arrow and the background, so they always share
        // backgroundColor.
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            backgroundColor,
            BlendModeCompat.SRC_IN
        )
        arrow.colorFilter = filter
        container.background.colorFilter = filter
        belowHelper = BelowPositionHelper(anchor, layout)
        aboveHelper = AbovePositionHelper(anchor, layout)
        // updatePosition always returns true, so this listener never cancels a draw.
        preDrawListener = OnPreDrawListener { updatePosition(arrow, anchor, layout) }
        animateIn(layout)
        attachStateListener = object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // Dismisses at once when the anchor leaves its window, so the popup never outlives its
            // anchor.
            override fun onViewDetachedFromWindow(v: View) {
                dismissImmediately()
            }
        }

        // Listening on both trees repositions the bubble whether the popup or the anchor's
        // hierarchy redraws.
        layout.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        anchor.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        anchor.addOnAttachStateChangeListener(attachStateListener)
        val popupWindow = BubblePopupWindow(layout, WRAP_CONTENT, WRAP_CONTENT)

        // The popup never needs the keyboard and is not focusable. Outside touches dismiss it only
        // when dismissOnOutsideTouchIsEnabled is set.
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popupWindow.isOutsideTouchable = dismissOnOutsideTouchIsEnabled
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(null)
        // Every dismissal path ends here, so cleanup and the caller's callback each run once per
        // shown popup.
        popupWindow.setOnDismissListener {
            releasePopup()
            onDismissListener.invoke()
        }
        layout.setOnClickListener {
            onClickListener.invoke()
            if (dismissOnClick) {
                popupWindow.dismiss()
            }
        }

        // Shown at 0,0 only as a start; the first pre-draw pass moves it with update to the
        // computed point.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        this.popupWindow = popupWindow
        // The timer runs only when a fragment was found and the duration is positive. It lives in
        // the fragment's lifecycleScope, so it is cancelled when that fragment is destroyed.
        if (fragment != null && duration > 0) {
            job = fragment.lifecycleScope.launch {
                delay(duration)
                dismissAnimated()
            }
        }
    }

    // Moves the popup and its arrow only when the anchor's rect has changed
    private fun updatePosition(arrow: ImageView, anchor: View, contentView: View): Boolean {
        // Runs on every pass before the early returns, so the bubble hides whenever the anchor is
        // not visible.
        contentView.visibility =
            if (BubbleGeometry.isVisible(anchor)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Position helpers need the content's measured size. Until the view is attached and
        // measured the pass is skipped, and lastAnchorRect stays unchanged so a later pass
        // retries.
        if (!contentView.isAttachedToWindow || contentView.measuredWidth == 0) {
            return true
        }
        val newAnchorRect = BubbleGeometry.rectOf(anchor)
        if (newAnchorRect == lastAnchorRect) {
            return true
        }
        lastAnchorRect = newAnchorRect
        // A new helper is built on each change, so the bubble can flip between above and below as
        // space changes.
        val helper =
            createPositionHelper(
                anchor,
                contentView,
                preferredPosition
            )

        val point = helper.calculatePosition(gravity)
        popupWindow?.update(point.x, point.y, WRAP_CONTENT, WRAP_CONTENT)

        arrow.rotation = helper.arrowRotation()
        // The helper's offset relative to the popup point is shifted horizontally by offsetX.
        arrow.translationX = helper.arrowOffset(point, arrow.width, gravity).toFloat() + offsetX
        val layoutParams = arrow.layoutParams as FrameLayout.LayoutParams
        // Layout params are reassigned only when the gravity differs, which avoids a layout
        // request on every move.
        if (layoutParams.gravity != helper.arrowGravity()) {
            layoutParams.gravity = helper.arrowGravity()
            arrow.layoutParams = layoutParams
        }
        return true
    }

    companion object {}

    /**
     * Passed to calculatePosition and arrowOffset, and used as the text gravity when textGravity
     * is null.
     */
    enum class PreferredGravity {
        START,
        CENTER,
        END
    }

    /**
     * TOP and BOTTOM are honoured only when that side has room; AUTO always takes the side with
     * more space.
     */
    enum class PreferredPosition {
        TOP,
        BOTTOM,
        AUTO
    }
}
