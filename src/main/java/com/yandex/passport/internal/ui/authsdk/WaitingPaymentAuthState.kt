/*
 * Auth presenter state holding an account, an external-application permissions result and payment
 * auth arguments, and it serializes itself through Parcel. Its advance step yields no next state,
 * so it stays put until something outside replaces it.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult
import com.yandex.passport.internal.network.response.PaymentAuthArguments

data class WaitingPaymentAuthState(
    override val masterAccount: MasterAccount,
    val permissionsResult: ExternalApplicationPermissionsResult,
    val arguments: PaymentAuthArguments
) : BaseState(), Parcelable {

    override fun advance(presenter: AuthPresenter): Nothing? {
        // no transition from this state
        return null
    }

    class ParcelCreator : Parcelable.Creator<WaitingPaymentAuthState> {
        override fun createFromParcel(source: Parcel): WaitingPaymentAuthState {
            // Fields are read back in the order writeToParcel writes them: account, permissions,
            // arguments. The !! throws if the account slot held null.
            return WaitingPaymentAuthState(
                source.readParcelable<MasterAccount>(WaitingPaymentAuthState::class.java.classLoader)!!,
                ExternalApplicationPermissionsResult.CREATOR.createFromParcel(source),
                PaymentAuthArguments.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<WaitingPaymentAuthState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keep this order in step with createFromParcel, or reading will misalign every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(masterAccount, flags)
        permissionsResult.writeToParcel(dest, flags)
        arguments.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingPaymentAuthState> = ParcelCreator()
    }
}
