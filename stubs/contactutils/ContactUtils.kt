// Stand-in for the bank SDK's contact helpers (missing from this checkout; contactutils.PhoneUtils and
// contactutils.createTextAvatar to their callers): the digits of a typed phone number, its E.164 form, and
// the avatar drawn for a contact with no photo.
package contactutils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.yandex.bank.widgets.common.R

object PhoneUtils {

    /** The digits of [phone], without its plus, spaces, brackets or dashes. */
    fun sanitizePhone(phone: String): String = phone.filter(Char::isDigit)

    /** [phone] in E.164 form: a plus and its digits (the typed number is taken to start with its country code). */
    fun formatPhoneToE164(phone: String): String = sanitizePhone(phone).let { if (it.isEmpty()) it else "+$it" }
}

/**
 * A square of [size] (a dimension resource) with corners of [cornerRadius] pixels, in the bank's stand-in
 * image colour, with the first letter of [text] in its middle.
 */
fun createTextAvatar(cornerRadius: Float, @DimenRes size: Int, text: String, context: Context): Drawable {
    val px = context.resources.getDimensionPixelSize(size)
    val letter = text.trim().take(1).uppercase()
    return object : GradientDrawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = px / 2f
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, bounds.exactCenterX(), y, paint)
        }
    }.apply {
        this.cornerRadius = cornerRadius
        setColor(ContextCompat.getColor(context, R.color.bank_image_stub))
        setSize(px, px)
    }
}
