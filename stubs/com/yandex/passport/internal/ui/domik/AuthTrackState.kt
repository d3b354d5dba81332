// Stand-in for the sign-in SDK's read view of a sign-in flow's state, missing from this checkout.
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.properties.LoginProperties

interface AuthTrackState {
    fun getProperties(): LoginProperties
    fun getTrackType(): Int
}
