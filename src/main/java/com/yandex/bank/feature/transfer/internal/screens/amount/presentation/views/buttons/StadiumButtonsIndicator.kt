/*
 * Draws a horizontal row of dots that follows a ViewPager2. attachPager reads the pager's page
 * count once and registers a callback, and each onPageSelected moves the highlighted dot. The
 * adapter holds both the count and the selected index and rebinds every dot on any change, while a
 * decoration spaces the dots apart.
 */
package com.yandex.bank.feature.transfer.internal.screens.amount.presentation.views.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.yandex.bank.core.utils.ui.dp
import com.yandex.bank.widgets.common.Drawables

internal class StadiumButtonsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null

    private val indicatorAdapter = IndicatorAdapter()

    private val pageChangeListener = PageChangeListener()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = indicatorAdapter
        addItemDecoration(SpacingDecoration)
    }

    fun attachPager(pager: ViewPager2) {
        // Unregisters from the previous pager first; without this, the old pager would keep moving
        // the dots after a swap.
        this.pager?.unregisterOnPageChangeCallback(pageChangeListener)
        this.pager = pager
        pager.registerOnPageChangeCallback(pageChangeListener)

        // The page count is read only here, so pages added to the pager's adapter later add no
        // dots; a pager with no adapter throws IllegalStateException.
        indicatorAdapter.setItemCount(
            pager.adapter?.itemCount ?: error("Adapter is missing")
        )
    }

    private class DotViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Inner so that it can hide the whole indicator when there is only one page
    private inner class IndicatorAdapter : RecyclerView.Adapter<DotViewHolder>() {
        /**
         * Starts at 0, so the first dot is highlighted until the pager reports a selection.
         */
        private var selectedPosition = 0
        private var itemCount = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
            val dot = View(parent.context)
            // Each dot is a plain 6dp square; clipToOutline clips it to the outline of its
            // background drawable.
            dot.layoutParams = ViewGroup.LayoutParams(6.dp, 6.dp)
            dot.clipToOutline = true
            return DotViewHolder(dot)
        }

        override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
            holder.itemView.setBackgroundResource(
                if (position == selectedPosition) {
                    Drawables.indicatorDotSelected
                } else {
                    Drawables.indicatorDot
                }
            )
        }

        override fun getItemCount(): Int = itemCount

        @SuppressLint("NotifyDataSetChanged")
        fun setItemCount(value: Int) {
            // With 0 or 1 pages the whole indicator is hidden; INVISIBLE keeps its layout space,
            // so nearby views do not shift.
            visibility = if (value < 2) INVISIBLE else VISIBLE
            itemCount = value
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedPosition(value: Int) {
            selectedPosition = value
            // Rebinding every dot redraws both the old and the new selected dot without tracking
            // the previous index.
            notifyDataSetChanged()
        }
    }

    private object SpacingDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Every dot after the first gets a 10dp left gap, so 3 dots take 6+10+6+10+6 = 38dp.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = 10.dp
            }
        }
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            indicatorAdapter.setSelectedPosition(position)
        }
    }
}
