// Stand-in for the sign-in SDK's picker of the sign-in screen's background picture, missing from this
// checkout. No pictures ship with this project, so there is none to choose.
package com.yandex.passport.internal.ui.domik.background

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

class BackgroundsChooser {
    fun choose(): Bitmap? = null

    /** A code-entry step's view model: the live value of its SMS code step (code length or resend delay). */
    interface BackgroundsChooserListener {
        fun getCodeLiveData(): MutableLiveData<Long>
    }
}
