// Stand-ins for small bank SDK view helpers used by its list widgets (missing from this checkout;
// background.BackgroundProvider, utils.Flows, viewscope.ViewScopes, graphics.Backgrounds,
// graphics.ImageLoader, utils.ImageViews, decoration.OffsetItemDecoration, decoration.ItemSpacingDecoration
// and utils.Dimens to their callers): a source of background colours, collecting a flow in a view's scope, painting and
// loading images, spacing list items, and dp to pixels.
package com.yandex.bank.core.utils.ui

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Gives the colour a surface is painted with; it changes with the theme or the content under it. */
fun interface BackgroundProvider {
    fun backgroundColors(): Flow<Int>
}

object Flows {

    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
}

object ViewScopes {

    fun scopeOf(view: View): CoroutineScope = view.viewScope
}

object Backgrounds {

    /** Tints the view's background drawable, or paints the colour when it has none. */
    fun applyColor(view: View, @ColorInt color: Int) {
        if (view.background != null) {
            view.backgroundTintList = ColorStateList.valueOf(color)
        } else {
            view.setBackgroundColor(color)
        }
    }
}

object ImageLoader {

    fun load(imageModel: ImageModel?, imageView: ImageView) {
        imageModel.bind(imageView)
    }
}

object ImageViews {

    fun clearImage(imageView: ImageView) {
        null.bind(imageView)
    }
}

/** Leaves [offsetPx] between neighbouring items along the list, none before the first. */
class OffsetItemDecoration(private val offsetPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val horizontal = (parent.layoutManager?.canScrollHorizontally() ?: true)
        if (horizontal) outRect.left = offsetPx else outRect.top = offsetPx
    }
}

/** Leaves [spacingX] between neighbouring items of a row, none before the first. */
class ItemSpacingDecoration(private val spacingX: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacingX
    }
}

object Dimens {

    /** The small padding (a dimension resource; utils.Dimens.padding_small to UserInfoView). */
    val padding_small: Int = com.yandex.bank.widgets.common.R.dimen.bank_padding_small

    fun dpToPx(dp: Int): Int = dp.dpToPx()

    fun dpToPxFloat(dp: Int): Float = dp.dpToPxFloat()
}
