/*
 * Paints a ClipDrawer overlay on top of this layout's children. Each layout pass sizes the overlay
 * rect and the drawer's bounds to the view's own local area. The layer type is chosen once at
 * construction from useHardwareLayer, which starts false, so a software layer is used.
 */
package com.yandex.plus.home.taxi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import clip.ClipDrawer
import clip.ClipDrawerFactory

internal class CashbackClipFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var clipper: ClipDrawer = ClipDrawerFactory.create()

    private var useHardwareLayer = false

    private val clipRect = Rect()

    private fun updateLayerType() {
        if (useHardwareLayer) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The drawer runs after the children are drawn, so its output lands over them.
        clipper.draw(canvas, clipRect)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // clipRect and the clipper bounds are both in local coordinates:
        // left=10, width=100 gives clipRect 0..100 and bounds 0..100.
        clipRect.set(0, 0, width, height)
        clipper.updateBounds(0, 0, width, height)
    }

    init {
        // This runs after the fields above are set, so it reads their initial values.
        updateLayerType()
    }
}
