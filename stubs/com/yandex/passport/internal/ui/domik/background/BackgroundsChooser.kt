// Stand-in for the sign-in SDK's picker of the sign-in screen's background picture, missing from this
// checkout. No pictures ship with this project, so there is none to choose.
package com.yandex.passport.internal.ui.domik.background

import android.graphics.Bitmap

class BackgroundsChooser {
    fun choose(): Bitmap? = null
}
