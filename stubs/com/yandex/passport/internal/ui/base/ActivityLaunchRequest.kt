// Stand-in for the sign-in SDK's request of a view model to its screen to start an activity for a result,
// missing from this checkout.
package com.yandex.passport.internal.ui.base

import android.content.Context
import android.content.Intent

class ActivityLaunchRequest(
    private val intentFactory: (Context) -> Intent,
    @JvmField val requestCode: Int
) {
    fun createIntent(context: Context): Intent = intentFactory(context)
}
