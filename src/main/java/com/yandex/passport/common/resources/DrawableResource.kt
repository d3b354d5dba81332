/*
 * Wraps a drawable resource id as an inline Parcelable value and loads the drawable with the theme
 * of a given context or of the app context.
 */
package com.yandex.passport.common.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.common.util.appCtx
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class DrawableResource(
    @DrawableRes val resId: Int
) : Parcelable {

    /**
     * error throws IllegalStateException naming the id when ResourcesCompat returns no drawable.
     */
    fun resolveDrawable(context: Context): Drawable =
        ResourcesCompat.getDrawable(context.resources, resId, context.theme)
            ?: error("can't get drawable for resource $resId")

    fun getDrawable(): Drawable =
        resolveDrawable(appCtx)
}
