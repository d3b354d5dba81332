// Stand-in for the bank SDK's screen-opening requirement (missing from this checkout), written from
// its callers: a screen opens either with no requirement or only once the user's uid is known.
package com.yandex.bank.core.navigation.cicerone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OpenScreenRequirement : Parcelable {

    @Parcelize
    object WithoutRequirements : OpenScreenRequirement()

    @Parcelize
    object WithUid : OpenScreenRequirement()
}
