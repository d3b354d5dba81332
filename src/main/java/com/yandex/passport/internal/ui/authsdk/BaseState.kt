/*
 * Base of the parcelable steps in the auth SDK flow. Each state's advance works through the
 * presenter and returns the next state, or null to stop.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.MasterAccount

abstract class BaseState() : Parcelable {
    constructor(unused: Parcel) : this()

    open fun getMasterAccount(): MasterAccount? {
        return null
    }

    abstract fun advance(presenter: AuthSdkPresenter): BaseState?

    override fun describeContents(): Int {
        return 0
    }
}
