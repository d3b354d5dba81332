/*
 * A BaseState step that tries to hand payment authorization to another app, and always moves on to
 * WaitingPaymentAuthState. proceed asks PaymentAuthIntents for an intent. If there is one, it
 * reports the intent's package and posts a ResultAction to the presenter's resultLiveData.
 * Otherwise it reports that no intent was found and shows the person profile, filtered by
 * arguments.profileFilter, as text. The state parcels its account, permissions result and
 * arguments one after another, and CREATOR must read them back in that same order.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.analytics.PaymentAnalytics
import com.yandex.passport.internal.helper.PaymentAuthIntents
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.ui.base.ResultAction

data class PaymentAuthRequiredState(
    override val masterAccount: MasterAccount,
    val permissionsResult: ExternalApplicationPermissionsResult,
    val arguments: PaymentAuthArguments
) :

    BaseState() {

    /**
     * Both branches return the same waiting state, so the flow does not depend on whether an
     * intent was found. In the intent branch, this state does not start the intent; it only wraps
     * it in the posted ResultAction.
     */
    override fun proceed(presenter: AuthPresenter): BaseState {
        val intent = PaymentAuthIntents.createAuthIntent(
            presenter.applicationContext,
            arguments,
            masterAccount.uid
        )

        if (intent != null) {
            // This assumes any intent from createAuthIntent has an explicit package; a null
            // package throws here.
            presenter.paymentAnalytics.reportPackageName(intent.`package`!!)
            presenter.resultLiveData.postValue(ResultAction({ context ->
                passIntent(intent, context)
            }, 401))
        } else {
            presenter.paymentAnalytics.reportNoIntent()
            val profile = presenter.personProfileHelper.getPersonProfile(
                masterAccount.uid,
                arguments.profileFilter
            )
            presenter.showPersonProfile(profile.toString())
        }
        return WaitingPaymentAuthState(masterAccount, permissionsResult, arguments)
    }

    /**
     * The account goes through writeParcelable, which stores its class marker. The other two
     * objects write their fields with no marker, so createFromParcel must call their CREATORs
     * directly, in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(masterAccount, flags)
        permissionsResult.writeToParcel(dest, flags)
        arguments.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAuthRequiredState> {
            override fun createFromParcel(parcel: Parcel): PaymentAuthRequiredState {
                return PaymentAuthRequiredState(
                    parcel.readParcelable(PaymentAuthRequiredState::class.java.classLoader)!!,
                    ExternalApplicationPermissionsResult.CREATOR.createFromParcel(parcel),
                    PaymentAuthArguments.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentAuthRequiredState?> {
                return arrayOfNulls(size)
            }
        }

        fun passIntent(intent: Intent, context: Context) = intent
    }
}
