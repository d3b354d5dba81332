// Stand-in for the bank SDK's spoiler renderer (spoilers.SpoilerRenderer, missing from this checkout), the
// animated particle cover drawn over hidden amounts. The renderer is not rebuilt: this one paints the
// spoiler's area of its view in the spoiler's colour, so what it covers stays hidden.
package com.yandex.bank.core.design.spoiler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class SpoilerRenderer(@Suppress("UNUSED_PARAMETER") context: Context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val area = Rect()
    private var view: View? = null

    /** The view this renderer draws for; it is redrawn when the spoiler changes. */
    fun attachTo(view: View) {
        this.view = view
    }

    fun update(area: Rect, color: Int) {
        this.area.set(area)
        paint.color = color
        view?.invalidate()
    }

    fun draw(canvas: Canvas) {
        canvas.drawRect(area, paint)
    }
}
