/*
 * Shows an offer's title and its remaining time and distance as large numbers with smaller unit
 * captions beneath them. Assigning state turns remaining seconds into hours and minutes and rounds
 * the distance up. It updates the texts and visibility only when that triple changes, then reruns
 * layoutChildren at the current size, because hiding the hours block shifts the minutes and
 * distance left. While hours are shown, the separator between hours and minutes blinks through
 * blinkAnimator. Both the state setter and window visibility changes start and cancel the blink,
 * and both reset the separator's alpha when they stop it.
 */
package app.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.util.dpToPx
import app.map.panel.NestedScrollLayout
import app.ui.util.exactSpec
import app.ui.util.isViewVisible
import app.ui.util.setOrigin
import app.ui.util.setVisible
import app.ui.util.unspecifiedSpec
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.model.entity.Offer
import com.yandex.mobile.drive.model.entity.Session
import d.i.a.b.e.r.f
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class OfferTimerView(context: Context, attrs: AttributeSet? = null) : NestedScrollLayout(context, attrs) {

    /**
     * Non-null only while the separator blinks, and startBlink treats null as not running.
     */
    private var blinkAnimator: ValueAnimator? = null
    /**
     * The last hours/minutes/distance triple shown, used to skip updates that would change
     * nothing.
     */
    private var lastDisplayed = ""

    private val titleView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        f.a(this, R.font.yandex_sans_medium)
        f.a(this, 22f)
        setText(" ")
    }
    private val hoursView = createNumberView(context)
    private val hoursUnitView = createUnitView(context)
    private val distanceView = createNumberView(context)
    private val distanceUnitView = createUnitView(context).apply {
        alpha = 0.5f
        text = "км"
    }
    private val minutesView = createNumberView(context)
    private val minutesUnitView = createUnitView(context)
    private val separatorView = createNumberView(context).apply {
        alpha = 0.5f
        text = ":"
    }

    init {
        setBackgroundResource(R.drawable.bg_packed_large)
        addView(titleView)
        addView(separatorView)
        addView(hoursView)
        addView(hoursUnitView)
        addView(minutesView)
        addView(minutesUnitView)
        addView(distanceView)
        addView(distanceUnitView)
    }

    var offer: Offer? = null
        set(value) {
            field = value
            titleView.text = value?.displayTypeName ?: ""
        }

    var state: Session.OfferState? = null
        set(value) {
            field = value

            // Reads state after the field is set, so it equals value, and null gives 0 seconds.
            val seconds = state?.remainingTime ?: 0
            // For example, 3725 seconds gives hours 1 and minutes floor(125 / 60.0) = 2. Distance
            // is rounded up, so 2.1 shows as 3.
            val hours = seconds / 3600
            val minutes = floor(seconds % 3600 / 60.0).toInt()
            val distance = ceil(value?.remainingDistance ?: 0.0).toInt()

            val displayed = "$hours/$minutes/$distance"
            // A null state changes nothing and leaves the last values on screen, and an unchanged
            // triple also skips the work.
            if (displayed != lastDisplayed && value != null) {
                lastDisplayed = displayed
                if (hours > 0) {
                    hoursView.setVisible(true)
                    separatorView.setVisible(true)
                    hoursUnitView.setVisible(true)
                    hoursView.text = String.format("%02d", hours)
                    // Picks the hour word from the last one and two digits. A last digit of 2 to 4
                    // outside 12 to 14 takes the first form. Eleven and any last digit other than
                    // 1 take the second. So 1 and 21 take the third.
                    hoursUnitView.text =
                            if (hours % 10 in 2..4 && hours % 100 !in 12..14) "часа" else if (hours % 100 == 11 || hours % 10 != 1) "часов" else "час"
                    startBlink()
                } else {
                    hoursView.setVisible(false)
                    separatorView.setVisible(false)
                    hoursUnitView.setVisible(false)
                    // Blinking may have left the separator at any alpha, so it is reset before the
                    // animator is dropped.
                    separatorView.alpha = 0.5f
                    blinkAnimator?.cancel()
                    blinkAnimator = null
                }

                // Minutes are dimmed only when the whole time is zero.
                minutesView.alpha = if (minutes > 0 || hours > 0) 1.0f else 0.5f
                // Minutes are zero-padded only when hours are shown, so 1 h 5 min shows 01 and 05,
                // while 5 min alone shows 5.
                minutesView.text =
                        if (hours > 0) String.format(
                                "%02d",
                                minutes
                        ) else String.format("%d", minutes)

                minutesUnitView.text = when {
                    // The branches are checked in order: 3 and 22 give the first form, 1 and 21
                    // the second, and 11 and 12 the third.
                    minutes % 10 in 2..4 && minutes % 100 !in 12..14 -> "минуты"
                    minutes % 10 == 1 && minutes != 11 -> "минута"
                    else -> "минут"
                }

                distanceView.text = String.format("%d", distance)
                // A zero distance is dimmed, the same way a zero time is.
                distanceView.alpha = if (distance > 0) 1.0f else 0.5f

                // Repositions the children at once, since their positions depend on whether hours
                // are visible.
                layoutChildren(measuredWidth, measuredHeight)
            }
        }

    override fun layoutChildren(widthSize: Int, heightSize: Int) {
        titleView.measure(exactSpec(widthSize - 58.dpToPx().toInt()), unspecifiedSpec)
        titleView.setOrigin(26.dpToPx().toInt(), 22.dpToPx().toInt())

        // Left edge of the minutes column, which moves right past the separator when hours are
        // shown.
        var offset = 27.dpToPx().toInt()

        if (hoursView.isViewVisible()) {
            hoursView.measure(unspecifiedSpec, unspecifiedSpec)
            hoursView.setOrigin(offset, (heightSize / 2 - hoursView.measuredHeight / 2f).toInt())
            hoursUnitView.measure(unspecifiedSpec, unspecifiedSpec)
            // Each unit caption sits just below its number, 3dp in from the number's left edge.
            hoursUnitView.setOrigin(hoursView.left + 3.dpToPx().toInt(), hoursView.bottom)
            separatorView.measure(unspecifiedSpec, unspecifiedSpec)
            // The separator follows whichever of the hours number or its caption is wider, and it
            // is raised 7dp above the top of the hours number.
            separatorView.setOrigin(
                    max(hoursView.right, hoursUnitView.right) + 4.dpToPx().toInt(),
                    hoursView.top - 7.dpToPx().toInt()
            )
            offset = separatorView.right + 4.dpToPx().toInt()
        }

        minutesView.measure(unspecifiedSpec, unspecifiedSpec)
        minutesView.setOrigin(
                offset,
                (heightSize / 2 - minutesView.measuredHeight / 2f).toInt()
        )
        minutesUnitView.measure(unspecifiedSpec, unspecifiedSpec)
        minutesUnitView.setOrigin(minutesView.left + 3.dpToPx().toInt(), minutesView.bottom)

        distanceView.measure(unspecifiedSpec, unspecifiedSpec)
        // Distance keeps a fixed 84dp from the minutes column, so it shifts along with that
        // column.
        distanceView.setOrigin(
                offset + 84.dpToPx().toInt(),
                (heightSize / 2 - distanceView.measuredHeight / 2f).toInt()
        )
        distanceUnitView.measure(unspecifiedSpec, unspecifiedSpec)
        distanceUnitView.setOrigin(distanceView.left + 3.dpToPx().toInt(), distanceView.bottom)
    }

    /**
     * Alpha goes from 0.5 to 0 in 500ms and then back, giving a one-second blink. The null check
     * keeps repeated calls from stacking animators.
     */
    fun startBlink() {
        if (blinkAnimator == null) {
            blinkAnimator = ValueAnimator.ofFloat(0.5f, 0.0f).apply {
                duration = 500
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { separatorView.alpha = it.animatedValue as Float }
            }.also { it.start() }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Blinking resumes only when the separator is shown, which happens only while hours are
        // above zero. Otherwise the blink is stopped and the separator is left at its resting
        // alpha.
        if (visibility == View.VISIBLE && separatorView.isViewVisible()) {
            startBlink()
        } else {
            separatorView.alpha = 0.5f
            blinkAnimator?.cancel()
            blinkAnimator = null
        }
    }

    companion object {

        /**
         * Captions are white at half alpha, while the number views below use a larger, lighter
         * face.
         */
        fun createUnitView(context: Context) = AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            f.a(this, R.font.yandex_sans_regular)
            f.a(this, 17f)
            alpha = 0.5f
        }

        fun createNumberView(context: Context) = AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            f.a(this, R.font.yandex_sans_light)
            f.a(this, 54f)
        }

    }

}
