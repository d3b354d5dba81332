/*
 * Final step of the flow: advance hands the stored result container to the presenter and returns
 * null. The container's fields are parceled inline with no class header, so CREATOR rebuilds them
 * through AuthSdkResultContainer.CREATOR.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable

class ResultState(private val result: AuthSdkResultContainer) : BaseState(), Parcelable {

    override fun advance(presenter: AuthSdkPresenter): BaseState? {
        presenter.onResultReceived(result)
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        result.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultState> = object : Parcelable.Creator<ResultState> {
            override fun createFromParcel(inParcel: Parcel): ResultState {
                return ResultState(AuthSdkResultContainer.CREATOR.createFromParcel(inParcel))
            }

            override fun newArray(size: Int): Array<ResultState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
