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
