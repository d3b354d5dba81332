// Stand-in for the Plus Home SDK's missing cashback clip drawer: cuts the view's corners round by
// clearing what lies outside a rounded rectangle of its bounds.
package clip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.content.res.Resources

interface ClipDrawer {
    fun draw(canvas: Canvas, rect: Rect)
    fun updateBounds(left: Int, top: Int, right: Int, bottom: Int)
}

object ClipDrawerFactory {
    fun create(): ClipDrawer = RoundRectClipDrawer(12 * Resources.getSystem().displayMetrics.density)
}

private class RoundRectClipDrawer(private val radius: Float) : ClipDrawer {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val path = Path()

    override fun draw(canvas: Canvas, rect: Rect) {
        path.reset()
        path.addRect(RectF(rect), Path.Direction.CW)
        path.addRoundRect(RectF(rect), radius, radius, Path.Direction.CCW)
        canvas.drawPath(path, paint)
    }

    override fun updateBounds(left: Int, top: Int, right: Int, bottom: Int) {
        path.reset()
    }
}
