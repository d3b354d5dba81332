package app.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

// The view helpers of ViewUtilsKt as Kotlin extensions, for the Kotlin files that import them
// by name.

val unspecifiedSpec: Int
    get() = ViewUtilsKt.unspecifiedSpec

fun exactSpec(size: Int): Int = ViewUtilsKt.exactSpec(size)

fun exactSpecFloat(size: Float): Int = ViewUtilsKt.exactSpecFloat(size)

@JvmName("exactSpecOf")
fun Int.exactSpec(): Int = ViewUtilsKt.exactSpec(this)

@JvmName("exactSpecOfFloat")
fun Float.exactSpec(): Int = ViewUtilsKt.exactSpecFloat(this)

fun View.setOrigin(x: Int, y: Int) = ViewUtilsKt.setOrigin(this, x, y)

fun View.setCenter(centerX: Int, centerY: Int) = ViewUtilsKt.setCenter(this, centerX, centerY)

fun View.isViewVisible(): Boolean = ViewUtilsKt.isViewVisible(this)

val View.isViewVisible: Boolean
    @JvmName("getViewVisible") get() = ViewUtilsKt.isViewVisible(this)

fun View.setVisible(visible: Boolean) = ViewUtilsKt.setVisible(this, visible)

fun View.tap(action: () -> Unit): View = ViewUtilsKt.tap(this, action)

fun View.tapDelayed(action: () -> Unit): View = ViewUtilsKt.tapDelayed(this, action)

fun View.onClick(action: () -> Unit): View = ViewUtilsKt.tap(this, action)

fun View.measureWrap() = ViewUtilsKt.measureWrap(this)

fun View.removeFromParent() = ViewUtilsKt.removeFromParent(this)

fun View.getMarginParams(): ViewGroup.MarginLayoutParams? = ViewUtilsKt.getMarginParams(this)

fun View.hide(onDone: () -> Unit = {}) = ViewUtilsKt.hide(this, onDone)

fun View.hideKeyboard(flags: Int = 0) = ViewUtilsKt.hideKeyboard(this, flags, 0)

fun View.showKeyboard(flags: Int = 2) = ViewUtilsKt.showKeyboard(this, flags, 0)

fun View.hideSoftInput() = ViewUtilsKt.hideKeyboard(this, 0, 0)

fun hideKeyboardAt(view: View) = ViewUtilsKt.hideKeyboard(view, 0, 0)

fun showKeyboardAt(view: View) = ViewUtilsKt.showKeyboard(view, 2, 0)

fun TextView.setFont(fontRes: Int) = ViewUtilsKt.setFont(this, fontRes)

// ---- Extension forms of the view helpers the Kotlin files import under other package names
// (common.ext.*, app.util.*, app.ui.*, common.mobile.base.app.*; families.py re-points them here).

/** Density-independent pixels to pixels. */
val Int.dpFloat: Float
    get() = app.Dimens.dpToPx(this)

val Double.dpFloat: Float
    get() = app.Dimens.dpToPx(this)

fun View.setBottomMargin(margin: Int) = ViewUtilsKt.setBottomMargin(this, margin)

fun colorOf(context: android.content.Context, colorRes: Int): Int = ViewUtilsKt.getColor(context, colorRes)

fun android.content.Context.getCompatColor(colorRes: Int): Int = ViewUtilsKt.getColor(this, colorRes)

fun TextView.setFontSize(sizeSp: Float) = ViewUtilsKt.setTextSize(this, sizeSp)

fun childrenOf(group: ViewGroup): Sequence<View> = ViewUtilsKt.children(group)

fun ViewGroup.childViews(): Sequence<View> = ViewUtilsKt.children(this)

/** True when the event's point lies inside the view where it shows on screen. */
fun android.view.MotionEvent.isTouchInside(view: View): Boolean = ViewUtilsKt.isInside(this, view)

fun android.view.MotionEvent.touches(view: View): Boolean = ViewUtilsKt.isInside(this, view)

fun View.onTouch(block: (View, android.view.MotionEvent) -> Boolean) = setOnTouchListener { v, event -> block(v, event) }

fun android.animation.ValueAnimator.onUpdate(listener: android.animation.ValueAnimator.AnimatorUpdateListener) =
    addUpdateListener(listener)

/** Calls the block with the animated value (a Float animator's) and the animator on each frame. */
fun android.animation.ValueAnimator.onUpdate(block: (Float, android.animation.ValueAnimator) -> Unit) =
    addUpdateListener { animator -> block(animator.animatedValue as Float, animator) }

/** The format of coordinates in the API's requests: a dot and up to six fraction digits. */
fun getAmountFormat(): java.text.DecimalFormat =
    java.text.DecimalFormat("0.######", java.text.DecimalFormatSymbols(java.util.Locale.US))

// Members the map panels call
fun exactSpec(size: Float): Int = ViewUtilsKt.exactSpecFloat(size)

val wrapSpec: Int
    get() = ViewUtilsKt.wrapSpec

fun TextView.applyTextSize(sizeSp: Float) = ViewUtilsKt.applyTextSize(this, sizeSp)

/** An exact spec of the width less insetDp (the view is inset by half of it on each side). */
fun lerp(insetDp: Int, width: Int): Int = ViewUtilsKt.exactWidthMinus(insetDp, width)

/**
 * Measures the view to exactly width x height (setOrigin then places it), again at an unchanged size too: the sheet
 * lays its panel out after changing it, and a block shown (INVISIBLE to VISIBLE) asks for no layout.
 */
fun View.layout(width: Int, height: Int) {
    forceLayout()
    measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height))
}

// ---- Added for the offers and booking UI.

/** Density-independent pixels to pixels: app.Dimens.dpToPx as an extension (the form app.dpToPx its callers import). */
fun Int.dpToPx(): Float = app.Dimens.dpToPx(this)
