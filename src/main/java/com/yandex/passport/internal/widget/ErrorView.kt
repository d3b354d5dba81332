/*
 * Text strip that slides down from above its own top edge to show a message and slides back up to
 * hide it. A one-shot layout listener sets padding from an optional anchor and parks the strip
 * off-screen. showMessage and hide each cancel any running animator and animate translationY,
 * calling a shared per-frame callback. AnchorPositioner uses that callback on several strips so a
 * content frame's top margin follows the lowest one.
 */
package com.yandex.passport.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import com.yandex.passport.legacy.UiUtil

public open class ErrorView : AppCompatTextView {
  /**
   * Resource id from passport_anchor; 0 means no anchor, and onAttachedToWindow looks it up only
   * when positive.
   */
  private final var anchorId: Int = 0
  private final lateinit var anchor: View
  private final val animationDuration: Long
  private final var animationUpdateListener: () -> Unit
  private final val offset: Int
  private final val endListeners: MutableList<() -> Unit>
  private final var currentAnimator: Animator? = null
  /**
   * Starts true, so hide does nothing until showMessage has run.
   */
  private final var hidden: Boolean
  private final var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
  public constructor(context: Context) : this(context, null, 0)

  public constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

  public constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
      super(context, attributeSet, defStyleAttr) {
    this.animationDuration = context.getResources().getInteger(R.integer.passport_animation_duration).toLong()
    this.animationUpdateListener = {}
    this.offset = UiUtil.dpToPx(context, 4)
    this.endListeners = ArrayList()
    this.hidden = true
    // Places the view below the anchor once laid out and moves it above its own top edge
    this.layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The anchor is set only on attach, and only when passport_anchor was given.
        if (this@ErrorView::anchor.isInitialized) {
          val location: IntArray = IntArray(2)
          this@ErrorView.anchor.getLocationOnScreen(location)
          // Top padding is the anchor's top screen coordinate plus offset: an anchor at y 300 with
          // a 12px offset gives 312px top and 12px bottom padding.
          this@ErrorView.setPadding(0, location[1] + this@ErrorView.offset, 0, this@ErrorView.offset)
        }
        // Removed after the first layout, anchor or not, so a later layout does not move a shown
        // message back above the top edge.
        this@ErrorView.getViewTreeObserver().removeGlobalOnLayoutListener(this)

        // Parks the strip fully above its top edge.
        this@ErrorView.setTranslationY(-this@ErrorView.getMeasuredHeight().toFloat())
      }
    }
    this.setBackgroundColor(ContextCompat.getColor(context, R.color.passport_half_black))
    this.setTextColor(ContextCompat.getColor(context, R.color.passport_white))
    this.setGravity(Gravity.CENTER)
    var array: TypedArray? = null

    try {
      array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PassportErrorView,
          defStyleAttr, 0)
      this.anchorId = array.getResourceId(R.styleable.PassportErrorView_passport_anchor, 0)
    } finally {
      array?.recycle()
    }

    this.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener)
  }

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (this.anchorId > 0) {
      // The !! throws if the id is not found in this view's root, so passport_anchor must name a
      // view in the same hierarchy.
      val view: View = this.getRootView().findViewById<View>(this.anchorId)!!
      this.anchor = view
    }
  }

  /**
   * Only one callback is kept; a later call replaces the earlier one, which is how
   * AnchorPositioner hooks into every animation frame.
   */
  internal fun setAnimationUpdateListener(listener: () -> Unit) {
    this.animationUpdateListener = listener
  }

  public fun addEndListener(listener: () -> Unit) {
    this.endListeners.add(listener)
  }

  public open fun hide() {
    // Animates from the current translation, so a hide that interrupts a show continues from where
    // the strip is.
    if (!this.hidden) {
      this.currentAnimator?.cancel()

      val animator: ValueAnimator = ValueAnimator.ofFloat(
          this.getTranslationY(), -this.getMeasuredHeight().toFloat())
      animator.setDuration(this.animationDuration)
      animator.addUpdateListener { animation ->
        this.setTranslationY(animation.getAnimatedValue() as Float)
        this.animationUpdateListener.invoke()
      }
      animator.addListener(object : AnimatorListenerAdapter() {
        // Also reached when this animator is cancelled, because Animator.cancel reports
        // onAnimationEnd, so end listeners can run before the strip is fully up.
        override fun onAnimationEnd(animation: Animator) {
          this@ErrorView.hidden = true
          for (listener in this@ErrorView.endListeners) {
            listener.invoke()
          }
        }
      })
      animator.start()
      this.currentAnimator = animator
    }
  }

  public open fun showMessage(message: String) {
    this.setText(message)
    this.setVisibility(View.VISIBLE)
    // Cancelling a running hide fires its end callback, which sets hidden to true; hidden is
    // therefore set to false only after the cancel.
    this.currentAnimator?.cancel()
    this.hidden = false

    // Always starts from fully above the top edge, whatever the current translation.
    val animator: ValueAnimator = ValueAnimator.ofFloat(
        -this.getMeasuredHeight().toFloat(), 0.0F)
    animator.setDuration(this.animationDuration)
    animator.addUpdateListener { animation ->
      this.setTranslationY(animation.getAnimatedValue() as Float)
      this.animationUpdateListener.invoke()
    }
    animator.start()
    this.currentAnimator = animator
  }

  /**
   * Keeps frameContent below whichever error view reaches lowest; bindListeners must be called for
   * the margin to follow the animations.
   */
  public class AnchorPositioner(private final val frameContent: FrameLayout, vararg errorViews: ErrorView) {
    private final val errorViews: Array<out ErrorView>
    init {
      this.errorViews = errorViews
    }

    public fun bindListeners() {
      val views: Array<out ErrorView> = this.errorViews

      for (index in 0 until views.size) {
        views[index].setAnimationUpdateListener { this.updatePosition() }
      }
    }

    // Pushes the content down by the lowest visible edge of the error views
    private fun updatePosition() {
      val paddingTop: Int = this.frameContent.getPaddingTop()
      val bottoms: MutableCollection<Float> = ArrayList(this.errorViews.size)
      val views: Array<out ErrorView> = this.errorViews

      for (index in 0 until views.size) {
        val view: ErrorView = views[index]
        // A parked view gives 0 and a fully shown one gives its measured height.
        bottoms.add(view.getMeasuredHeight() + view.getTranslationY())
      }

      // Throws if the positioner was built with no error views.
      val maxBottom: Float = bottoms.maxOrNull()!!
      // Example: a top padding of 20 and a lowest bottom of 80 give a 60px margin; a lowest bottom
      // of 10 gives 0.
      if (paddingTop <= maxBottom) {
        this.setTopMargin(this.frameContent, maxBottom - paddingTop)
      } else {
        this.setTopMargin(this.frameContent, 0.0F)
      }
    }

    private fun setTopMargin(frameLayout: FrameLayout, margin: Float) {
      // The cast requires frameContent to sit in a FrameLayout parent; setLayoutParams requests a
      // new layout so the margin takes effect.
      val layoutParams: FrameLayout.LayoutParams = frameLayout.getLayoutParams() as FrameLayout.LayoutParams
      layoutParams.topMargin = margin.toInt()
      frameLayout.setLayoutParams(layoutParams)
    }
  }
}
