/*
 * Wraps a string resource id as an inline Parcelable value resolved through the app context.
 */
package com.yandex.passport.common.resources

import android.os.Parcelable
import androidx.annotation.StringRes
import com.yandex.passport.common.util.appCtx
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class StringResource(
    @StringRes val resId: Int
) : Parcelable {

    companion object

    // -1 stands for an empty string
    fun resolveString(): String =
        if (resId == -1) { "" } else { appCtx.resources.getString(resId) }

    /**
     * String templates therefore look up the resource and need appCtx ready.
     */
    override fun toString(): String =
        resolveString()
}
