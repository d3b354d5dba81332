/*
 * Default DomikResult, which keeps its values in fields and parcels them by hand. writeToParcel
 * emits the fields in a fixed order, and CREATOR.createFromParcel reads them in exactly that
 * order. Any field that is added, removed or reordered has to change in both places together. Each
 * nullable parcelable is preceded by an int flag, 0 for null and 1 for present.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.MasterAccountParceler
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.serialization.StringParceler
import java.util.EnumSet

internal class DomikResultImpl(
    override val masterAccount: MasterAccount,
    override val clientToken: ClientToken?,
    override val loginAction: LoginAction,
    override val paymentAuthArguments: PaymentAuthArguments?,
    override val additionalActionResponse: String? = null,
    override val skipFinishRegistrationActivities: EnumSet<SkipStage> = EnumSet.noneOf(SkipStage::class.java),
) : Parcelable, DomikResult {

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle = super.toBundle()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        MasterAccountParceler.write(masterAccount, parcel, flags)
        // For example, a null token writes only 0. A present token writes 1, followed by the
        // token's own fields.
        if (clientToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clientToken.writeToParcel(parcel, flags)
        }
        // The action is stored by its enum name. Renaming a LoginAction constant would make
        // valueOf throw IllegalArgumentException for parcels written under the old name.
        parcel.writeString(loginAction.name)
        if (paymentAuthArguments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentAuthArguments.writeToParcel(parcel, flags)
        }
        StringParceler.write(additionalActionResponse, parcel, flags)
        // The set is written as a Serializable, so readSerializable returns an EnumSet that can be
        // cast back.
        parcel.writeSerializable(skipFinishRegistrationActivities)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomikResultImpl> = object : Parcelable.Creator<DomikResultImpl> {
            override fun createFromParcel(parcel: Parcel): DomikResultImpl {
                return DomikResultImpl(
                    masterAccount = MasterAccountParceler.create(parcel),
                    clientToken = if (parcel.readInt() == 0) null else {
                        ClientToken.CREATOR.createFromParcel(parcel)
                    },
                    loginAction = LoginAction.valueOf(parcel.readString()!!),
                    paymentAuthArguments = if (parcel.readInt() == 0) null else {
                        PaymentAuthArguments.CREATOR.createFromParcel(parcel)
                    },
                    additionalActionResponse = StringParceler.create(parcel),
                    skipFinishRegistrationActivities = parcel.readSerializable() as EnumSet<SkipStage>
                )
            }

            override fun newArray(size: Int): Array<DomikResultImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
