/*
 * Shows a car climate action as an icon above a text label, with a centered loader that can
 * replace both. Assigning action sets the label text, the accent color, the icon and the rotation
 * target, and startProgress later reads them. When animationSupport is on, startProgress runs one
 * looping animator that pulses the label color and the icon tint between black and the accent
 * color and spins the icon; stopProgress cancels it and restores the resting look. The active flag
 * records that progress was requested, so hiding and showing the window can pause and resume the
 * animation. While the animator exists, touches are swallowed.
 */
package app.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import app.ui.util.dpToPx
import app.map.panel.NestedScrollLayout
import app.ui.util.exactSpec
import app.ui.util.exactSpecFloat
import app.ui.util.setCenter
import app.ui.util.setOrigin
import app.ui.util.setVisible
import app.ui.util.unspecifiedSpec
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.model.entity.CarProperty
import com.yandex.mobile.drive.view.Loader
import d.i.a.b.e.r.f

@SuppressLint("ViewConstructor")
class CarActionView(context: Context, attrs: AttributeSet? = null) : NestedScrollLayout(context, attrs) {

    /**
     * The progress methods and the extra touch and visibility handling do nothing unless this is
     * true, so set it before calling startProgress.
     */
    var animationSupport = false
    /**
     * True between startProgress and stopProgress, and kept across a window hide so the animation
     * can resume when the window is shown again.
     */
    private var active = false
    /**
     * Non-null exactly while a progress animation runs, and dispatchTouchEvent treats it as the
     * busy flag.
     */
    private var animator: ValueAnimator? = null
    /**
     * startRotation stays 0, and endRotation is 0 for heating and 360 otherwise, so only
     * non-heating actions spin.
     */
    private var startRotation = 0f
    private var endRotation = 0f

    private val baseColor = Color.BLACK
    private var accentColor = Color.parseColor("#F60000")

    @JvmField
    val icon = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
    }

    @JvmField
    val label = AppCompatTextView(context).apply {
        setTextColor(baseColor)
        gravity = Gravity.CENTER
        f.a(this, R.font.yandex_sans_regular)
        f.a(this, 16f)
    }

    private val loader = Loader(context).also { it.setVisible(false) }

    init {
        setBackgroundResource(R.drawable.bg_accept_photo)
        addView(icon)
        addView(label)
        addView(loader)
    }

    /**
     * Setting null also ends any running progress. A non-null value is applied without stopping
     * the animation, so the running listener uses the new accent color and rotation on its next
     * frame.
     */
    var action: CarProperty? = null
        set(value) {
            field = value
            if (value == null) {
                stopProgress()
            } else {
                label.text =
                        if (active && animationSupport) value.progressName else value.actionName
                if (value.isHeating()) {
                    accentColor = Color.parseColor("#F60000")
                    endRotation = 0f
                    icon.setImageResource(R.drawable.vec_heat)
                    icon.rotation = 0f
                } else {
                    accentColor = f.b(context, R.color.blue)
                    endRotation = 360f
                    icon.setImageResource(R.drawable.vec_cooling)
                }
            }
        }

    override fun layoutChildren(widthSize: Int, heightSize: Int) {
        icon.measure(
                exactSpec(widthSize),
                exactSpecFloat(30.dpToPx())
        )
        label.measure(
                exactSpec(widthSize - 20.dpToPx().toInt()),
                exactSpecFloat(18.dpToPx())
        )
        val yOffset: Int
        // Centers the icon, the 10dp gap and the label as one block. For example, at one pixel per
        // dp and a heightSize of 100, (100 - (30 + 18 + 10)) / 2 = 21, so the icon sits at 21 and
        // the label at 61.
        yOffset = (heightSize - (icon.measuredHeight + label.measuredHeight + 10.dpToPx().toInt())) / 2
        icon.setOrigin(
                x = 0,
                y = yOffset
        )
        // The label is 20dp narrower than the view and starts 10dp in, so it is horizontally
        // centered.
        label.setOrigin(
                x = 10.dpToPx().toInt(),
                y = icon.bottom + 10.dpToPx().toInt()
        )
        // Makes the animator's rotation turn the icon around its center.
        icon.pivotX = icon.measuredWidth.toFloat() / 2
        icon.pivotY = icon.measuredHeight.toFloat() / 2

        loader.measure(unspecifiedSpec, unspecifiedSpec)
        loader.setCenter(widthSize / 2, heightSize / 2)
    }

    /**
     * Hides the icon and label behind the loader and blocks clicks while loading.
     */
    fun setLoading(isLoading: Boolean) {
        isClickable = !isLoading
        icon.setVisible(!isLoading)
        label.setVisible(!isLoading)
        loader.setVisible(isLoading)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While a progress animator exists, the event is reported as consumed without reaching the
        // children or the click handling, so the view cannot be pressed during progress.
        return if (!animationSupport || animator == null) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    fun startProgress() {
        if (!animationSupport) return
        active = true
        // Only the first call builds the animator, and later calls just refresh the label.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener {
                    try {
                        var coef = it.animatedValue as Float
                        // Folds the linear value from 0 to 1 into a triangle from 0 to 1 and back
                        // to 0. A value of 0.25 gives 0.5, 0.5 gives 1 (the full accent color at
                        // 3s), and 0.75 gives 0.5.
                        if (coef > 0.5) {
                            coef = 1f - coef
                        }
                        coef *= 2
                        val color = ArgbEvaluator().evaluate(coef, baseColor, accentColor) as Int
                        label.setTextColor(color)
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color))
                        // Uses the raw value rather than the folded one, so one 6s cycle turns a
                        // cooling icon from 0 to 720 degrees.
                        icon.rotation =
                                startRotation + (endRotation - startRotation) * (it.animatedValue as Float) * 2
                    } catch (t: Throwable) {
                        f.b(t)
                    }
                }
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 6000L
                start()
            }
        }
        label.text = action?.progressName ?: ""
    }

    fun stopProgress() {
        if (!animationSupport) return
        // Clears the tint, color and rotation set by the animator so the idle look returns.
        animator?.cancel()
        animator = null
        label.text = action?.actionName ?: ""
        ImageViewCompat.setImageTintList(icon, null)
        label.setTextColor(baseColor)
        icon.rotation = 0f
        active = false
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (animationSupport) {
            if (visibility == View.VISIBLE && active) {
                startProgress()
            } else {
                // stopProgress clears active, so the flag is restored here to let the next VISIBLE
                // call restart progress.
                val wasActive = active
                stopProgress()
                active = wasActive
            }
        }
    }

}
