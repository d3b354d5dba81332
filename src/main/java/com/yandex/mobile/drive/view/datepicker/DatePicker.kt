/*
 * A time picker built from three Infinite wheels for day, hour and minute, which enables only the
 * hours and minutes from the current minute up to the same time on the next day. Day and hour
 * changes recompute which entries are enabled, and only a minute change reports (dayIndex,
 * selectedHour, selectedMinute) through onChanged. While the view is visible, run re-reads the
 * clock every second and refreshes the hour limits when the minute turns.
 */
package com.yandex.mobile.drive.view.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.isViewVisible
import com.yandex.mobile.drive.R
import d.i.a.b.e.r.f
import java.util.Calendar

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Runnable {

    private val dayPicker: Infinite
    private val hoursPicker: Infinite
    private val minutePicker: Infinite
    private val minuteItems: Array<Infinite.Item> = Array(60) {
        Infinite.Item("$it", true)
    }
    private val hourItems: Array<Infinite.Item> = Array(24) {
        Infinite.Item("$it", true)
    }
    /**
     * A snapshot of the clock that run refreshes; the enabled ranges are computed against it.
     */
    private var currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    private var currentMinute = Calendar.getInstance()[Calendar.MINUTE]

    private var selectedHour = currentHour
    private var selectedMinute = currentMinute
    private var dayIndex = 0
    var onChanged: (day: Int, hour: Int, minute: Int) -> Unit = { _, _, _ -> }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_picker, this)
        setBackgroundColor(Color.WHITE)
        dayPicker = findViewById<Infinite>(R.id.day)!!
        hoursPicker = findViewById<Infinite>(R.id.hours)!!
        minutePicker = findViewById<Infinite>(R.id.minute)!!
        // Only the first two day entries are enabled, and the five empty ones are disabled.
        dayPicker.items = (
            arrayOf(
                Infinite.Item("Сегодня", true),
                Infinite.Item("Завтра", true),
                Infinite.Item("", false),
                Infinite.Item("", false),
                Infinite.Item("", false),
                Infinite.Item("", false),
                Infinite.Item("", false)
            )
        )
        dayPicker.onChanged = {
            dayIndex = it
            updateHours()
        }
        hoursPicker.onChanged = {
            selectedHour = it
            if (it == currentHour) {
                // In the current hour, today allows the current minute onward and the next day
                // allows minutes up to it. Example: at 14:30, hour 14 enables minutes 30 to 59
                // today and 0 to 30 tomorrow.
                minuteItems.forEachIndexed { index, item ->
                    item.enabled =
                        if (dayIndex == 0)
                            index >= currentMinute
                        else
                            index <= currentMinute
                }
            } else {
                minuteItems.forEach {
                    it.enabled = true
                }
            }
            minutePicker.items = (minuteItems)
        }
        minutePicker.onChanged = {
            selectedMinute = it
            onChanged(dayIndex, selectedHour, selectedMinute)
        }
        updateHours()
        hoursPicker.index = currentHour
        minutePicker.index = currentMinute
    }

    /**
     * Hours follow the same rule: at 14:30, today enables hours 14 to 23 and tomorrow enables 0 to
     * 14.
     */
    private fun updateHours() {
        hourItems.forEachIndexed { index, item ->
            item.enabled =
                if (dayIndex == 0)
                    index >= currentHour
                else
                    index <= currentHour
        }
        hoursPicker.items = (hourItems)
    }

    /**
     * removeCallbacks comes before post because run reposts itself, so repeated visibility changes
     * do not start a second polling loop, and hiding the view only cancels it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            removeCallbacks(this)
            if (changedView.isViewVisible) {
                post(this)
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        removeCallbacks(this)
        if (isViewVisible) {
            post(this)
        }
    }

    override fun run() {
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val minute = Calendar.getInstance()[Calendar.MINUTE]
        if (currentHour != hour || currentMinute != minute) {
            currentHour = hour
            currentMinute = minute
            updateHours()
        }

        // Reposts itself every 1000 ms until a visibility change removes it.
        postDelayed(this, 1000)
    }

    /**
     * A null time resets to today at the current time. Otherwise the time has f.c() subtracted and
     * f.b() added and is read as seconds, and a full day or more selects the second day before the
     * hour limits are rebuilt. Example: 95400 becomes day 1 with 9000 left, which is hour 2,
     * minute 30.
     */
    fun setTime(time: Long?) {
        if (time == null) {
            dayPicker.index = 0
            hoursPicker.index = currentHour
            minutePicker.index = currentMinute
        } else {
            var timeToShow = time - f.c() + f.b()
            if (timeToShow >= 86400L) {
                dayIndex = 1
                updateHours()
                timeToShow -= 86400L
            }
            dayPicker.index = dayIndex
            hoursPicker.index = (timeToShow / 3600L).toInt()
            minutePicker.index = ((timeToShow % 3600L) / 60L).toInt()
        }
    }
}
