/*
 * Exposes the app's theme style resource id as one constant.
 */
package ar

import com.yandex.mobile.drive.R

object AppTheme {
    /**
     * Java callers read THEME as a static field, with no getter.
     */
    @JvmField
    val THEME: Int = R.style.AppTheme
}
