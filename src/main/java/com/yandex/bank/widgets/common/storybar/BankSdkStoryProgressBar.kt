/*
 * A horizontal row of LinearProgressIndicator segments, with one segment per
 * ProgressIndicatorState. bindState adds or removes children until their count matches the list,
 * then sets each segment's max and progress. The colors are read once at construction, with
 * fallback color resources. Every segment is added with the same weighted LayoutParams instance,
 * so the segments split the width equally.
 */
package com.yandex.bank.widgets.common.storybar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.yandex.bank.core.utils.ui.dpToPx
import com.yandex.bank.core.utils.ui.getColorCompat
import com.yandex.bank.widgets.common.R.color as ColorRes
import com.yandex.bank.widgets.common.R.styleable as StoryBarStyleable

class BankSdkStoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This single instance is shared by every segment. The weight of 1 with MATCH_PARENT width
     * gives equal shares, and its margins are filled in by applyIndicatorMargins during init.
     */
    private val indicatorParams = LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT,
        1f,
    )

    private val trackColor: Int
    private val indicatorColor: Int

    init {
        with(context.obtainStyledAttributes(attrs, StoryBarStyleable.StoryProgressBar)) {
            // When an attribute is absent, the default color resources are used instead.
            trackColor = getColor(StoryBarStyleable.StoryProgressBar_storyProgressTrackColor, this@BankSdkStoryProgressBar.getColorCompat(ColorRes.defaultTrackColor))
            indicatorColor = getColor(StoryBarStyleable.StoryProgressBar_storyProgressIndicatorColor, this@BankSdkStoryProgressBar.getColorCompat(ColorRes.defaultIndicatorColor))
            recycle()
        }

        // Runs in init, before any bindState, so the margins are already set when the first
        // segment is added.
        configureLayout()
        applyIndicatorMargins()
    }

    /**
     * Example: with 3 children and a list of 5, indices 3 and 4 are added. With a list of 1,
     * indices 2 and 1 are removed. Only new segments get styled, and all segments get their values
     * refreshed.
     */
    fun bindState(state: State) {
        val oldCount = childCount
        val newCount = state.progressIndicatorStateList.size
        for (i in oldCount until newCount) {
            val view = LinearProgressIndicator(context).apply {
                max = state.progressIndicatorStateList[i].progressBarUpperValue
                // A corner radius far above the 3dp thickness.
                trackCornerRadius = 100.dpToPx()
                trackColor = this@BankSdkStoryProgressBar.trackColor
                setIndicatorColor(this@BankSdkStoryProgressBar.indicatorColor)
                trackThickness = 3.dpToPx()
                // The segments are hidden from accessibility services.
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            addView(view, indicatorParams)
        }
        // Removes from the end backwards, so the lower indices stay valid. When the list did not
        // shrink, the range is empty.
        for (i in (childCount - 1) downTo newCount) {
            removeView(getChildAt(i))
        }
        for (i in 0 until childCount) {
            (getChildAt(i) as? LinearProgressIndicator)
                ?.apply {
                    // ProgressBar clamps progress to max, so max is set first. Otherwise a
                    // progress above the old max would be cut off.
                    max = state.progressIndicatorStateList[i].progressBarUpperValue
                    state.progressIndicatorStateList
                        .getOrNull(i)
                        ?.let { progress = it.progress }
                }
        }
    }

    /**
     * The margins are 2dp horizontally and 4dp vertically, applied to the shared params.
     */
    private fun applyIndicatorMargins() {
        indicatorParams.setMargins(
            2.dpToPx(),
            4.dpToPx(),
            2.dpToPx(),
            4.dpToPx(),
        )
    }

    /**
     * Gives the bar full width and wrap-content height by default.
     */
    private fun configureLayout() {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    data class State(
        val progressIndicatorStateList: List<ProgressIndicatorState>,
    ) {
        data class ProgressIndicatorState(
            val progress: Int,
            val progressBarUpperValue: Int,
        )
    }

    private companion object
}
