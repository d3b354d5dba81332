/*
 * Combines three `Infinite` pickers into a day/hour/minute chooser. Every picker change updates
 * one field and reports all three through `onChanged`. The day picker has two enabled entries
 * followed by five disabled blank ones. Changing the day re-evaluates which hours are enabled
 * around `currentHour`. While the window is visible, `run` reposts itself every second to refresh
 * `currentHour`/`currentMinute`. `setTime` moves all three pickers to match a timestamp.
 */
package com.yandex.mobile.drive.view.filter

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.view.filter.Infinite.Item

import java.util.Calendar

class DatePicker(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Runnable {

    private val dayPicker: Infinite
    private val hoursPicker: Infinite
    private val minutesPicker: Infinite

    /**
     * Picker index equals the value, so callbacks can store indices directly as hour or minute.
     */
    private val minuteItems = (0..59).map { Item(it.toString(), true) }.toTypedArray()
    private val hourItems = (0..23).map { Item(it.toString(), true) }.toTypedArray()
    /**
     * Captured at construction and later refreshed by `run`. The initial selection copies it.
     */
    private var currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    private var currentMinute = Calendar.getInstance()[Calendar.MINUTE]
    private var dayOffset = 0
    private var selectedHour = currentHour
    private var selectedMinute = currentMinute
    var onChanged: (Int, Int, Int) -> Unit = { _, _, _ -> }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_picker, this)
        setBackgroundColor(Color.WHITE)
        dayPicker = findViewById<Infinite>(R.id.day)!!
        hoursPicker = findViewById<Infinite>(R.id.hours)!!
        minutesPicker = findViewById<Infinite>(R.id.minute)!!
        dayPicker.setItems(
            arrayOf(
                Item("Сегодня", true),
                Item("Завтра", true),
                Item("", false),
                Item("", false),
                Item("", false),
                Item("", false),
                Item("", false)
            )
        )
        // Hour availability is recomputed before reporting, because it depends on `dayOffset`.
        dayPicker.setOnChanged { index ->
            dayOffset = index
            updateHourItems()
            onChanged(dayOffset, selectedHour, selectedMinute)
        }
        hoursPicker.setOnChanged { index ->
            selectedHour = index
            onChanged(dayOffset, selectedHour, selectedMinute)
        }
        minutesPicker.setOnChanged { index ->
            selectedMinute = index
            onChanged(dayOffset, selectedHour, selectedMinute)
        }
        // Installs hour and minute items before the indices below select the current time.
        updateHourItems()
        minutesPicker.setItems(minuteItems)
        hoursPicker.index = currentHour
        minutesPicker.index = currentMinute
    }

    // Today enables hours from the current one on, tomorrow enables hours up to the current one
    private fun updateHourItems() {
        // With `currentHour` 14: on day 0, hours 14–23 are enabled; otherwise hours 0–14 are. The
        // current hour is enabled either way.
        hourItems.forEachIndexed { index, it ->
            val after = currentHour
            it.enabled = if (dayOffset == 0) index >= after else index <= after
        }
        hoursPicker.setItems(hourItems)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Starts the one-second polling loop only while visible and cancels it otherwise.
        if (visibility == View.VISIBLE) {
            post(this)
        } else {
            removeCallbacks(this)
        }
    }

    override fun run() {
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val minute = Calendar.getInstance()[Calendar.MINUTE]
        // Rebuilds hour items only when the clock has moved, then reschedules itself
        // unconditionally.
        if (currentHour != hour || currentMinute != minute) {
            currentHour = hour
            currentMinute = minute
            updateHourItems()
        }
        postDelayed(this, 1000)
    }

    fun setTime(timestamp: Long?) {
        if (timestamp == null) {
            // A null timestamp resets only hour and minute. `dayOffset` keeps its value.
            hoursPicker.index = currentHour
            minutesPicker.index = currentMinute
        } else {
            // Seconds counted from the start of the current day
            var timeOffset = (timestamp - SegmentScanner.current()) + SegmentScanner.secondsOfDay()
            // For example, an offset of 95400 is at least 86400, so the day becomes 1 and 9000
            // remains, giving hour 2 and minute 30.
            if (timeOffset >= 24 * 3600L) {
                dayOffset = 1
                updateHourItems()
                timeOffset -= 24 * 3600L
            } else {
                dayOffset = 0
                updateHourItems()
            }
            dayPicker.index = dayOffset
            hoursPicker.index = (timeOffset / 3600L).toInt()
            minutesPicker.index = (timeOffset % 3600L / 60L).toInt()
        }
    }

}
