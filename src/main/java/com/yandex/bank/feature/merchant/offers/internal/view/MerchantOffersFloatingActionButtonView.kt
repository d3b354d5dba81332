/*
 * Hides a floating action button while a list scrolls down and shows it again when the list
 * scrolls up, animating each change. The owner passes each new vertical offset and the list's
 * measured height to onRecyclerScrolled. That method decides visibility against the last stored
 * offset, then stores the new offset unless needSetScrollPositionY is false. For example, with a
 * height of 1000, an offset of 850 is above 800 and hides the button.
 */
package com.yandex.bank.feature.merchant.offers.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import com.yandex.bank.widgets.common.AnimationRes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.Dimens

internal class MerchantOffersFloatingActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    /**
     * Baseline for the scroll delta. While needSetScrollPositionY is false it stays fixed, so each
     * later delta is measured from that same offset.
     */
    private var scrollPositionY = 0
    var needSetScrollPositionY: Boolean = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animation?.cancel()
        clearAnimation()
    }

    // Hides the button near the end of the list or after moving down by the threshold,
    // shows it again after moving up by the threshold.
    fun updateVisibility(newPositionY: Int, recyclerMeasuredHeight: Int) {
        if (newPositionY > recyclerMeasuredHeight * .8
            || newPositionY - scrollPositionY >= scrollThreshold
        ) {
            hideWithAnimation()
        } else if (newPositionY - scrollPositionY < -scrollThreshold) {
            showWithAnimation()
        }
    }

    fun onRecyclerScrolled(newPositionY: Int, recyclerMeasuredHeight: Int) {
        updateVisibility(newPositionY, recyclerMeasuredHeight)

        // The offset is stored after updateVisibility has run, so each decision compares against
        // the previous offset and not the current one.
        if (needSetScrollPositionY) {
            scrollPositionY = newPositionY
        }
    }

    fun showWithAnimation() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.fabShow))
        }
    }

    fun hideWithAnimation() {
        // Only a visible button is animated out, so repeated hide calls while it is gone do
        // nothing.
        if (visibility == View.VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.fabHide))
            visibility = View.GONE
        }
    }

    companion object {
        private val scrollThreshold = Dimens.dpToPx(50)
    }
}
