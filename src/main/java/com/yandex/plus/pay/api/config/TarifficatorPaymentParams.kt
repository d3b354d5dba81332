/*
 * Carries a composite offer together with a session UUID as one Parcelable value, with equality
 * and hashing over both fields. The offer is written first through its own writeToParcel and the
 * UUID after it as a Serializable. ParamsCreator must read them back in that same order, because
 * the parcel holds no field markers, only raw values one after another.
 */
package com.yandex.plus.pay.api.config

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import java.util.UUID

public class TarifficatorPaymentParams constructor(
    public val offer: PlusPayCompositeOffers.Offer,
    public val sessionId: UUID,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TarifficatorPaymentParams) return false

        if (offer != other.offer) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = offer.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }

    public override fun toString(): String {
        return "TarifficatorPaymentParams(offer=$offer, sessionId=$sessionId)"
    }

    /**
     * The offer writes its fields inline with no wrapper, so on the read side its CREATOR consumes
     * exactly those values before the UUID is read.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        offer.writeToParcel(parcel, flags)
        parcel.writeSerializable(sessionId)
    }

    public class ParamsCreator : Parcelable.Creator<TarifficatorPaymentParams> {
        /**
         * The cast throws if the serialized value read back is null or is not a UUID.
         */
        override fun createFromParcel(parcel: Parcel): TarifficatorPaymentParams {
            return TarifficatorPaymentParams(
                offer = PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
                sessionId = parcel.readSerializable() as UUID
            )
        }

        override fun newArray(size: Int): Array<TarifficatorPaymentParams?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TarifficatorPaymentParams> = ParamsCreator()
    }
}
