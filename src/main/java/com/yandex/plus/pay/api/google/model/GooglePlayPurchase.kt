/*
 * Holds a store purchase record, including its raw JSON, signature, token, acknowledge flag and
 * PurchaseState. It can be encoded with kotlinx.serialization or sent through a Parcel, and
 * equality and hashing cover every field. PurchaseCreator must read the eight values in exactly
 * the order writeToParcel writes them, since the parcel carries no field names.
 */
package com.yandex.plus.pay.api.google.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class GooglePlayPurchase constructor(
    public val orderId: String?,
    public val products: List<String>,
    public val originalJson: String,
    public val jsonBase64: String,
    public val signature: String,
    public val token: String,
    public val acknowledge: Boolean,
    public val state: PurchaseState,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlayPurchase) return false

        if (orderId != other.orderId) return false
        if (products != other.products) return false
        if (originalJson != other.originalJson) return false
        if (jsonBase64 != other.jsonBase64) return false
        if (signature != other.signature) return false
        if (token != other.token) return false
        if (acknowledge != other.acknowledge) return false
        if (state != other.state) return false

        return true
    }

    public override fun hashCode(): Int {
        // orderId is the only nullable field, so a null id starts the hash at 0 before the other
        // fields are mixed in.
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + products.hashCode()
        result = 31 * result + originalJson.hashCode()
        result = 31 * result + jsonBase64.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + acknowledge.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    public override fun toString(): String {
        return "GooglePlayPurchase(orderId=$orderId, products=$products, originalJson=$originalJson, jsonBase64=$jsonBase64, signature=$signature, token=$token, acknowledge=$acknowledge, state=$state)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeStringList(products)
        parcel.writeString(originalJson)
        parcel.writeString(jsonBase64)
        parcel.writeString(signature)
        parcel.writeString(token)
        // The boolean goes as an int, 1 or 0; reading treats any non-zero value as true.
        parcel.writeInt(if (acknowledge) 1 else 0)
        // The state goes by enum name, so renaming a PurchaseState constant makes parcels written
        // under the old name unreadable.
        parcel.writeString(state.name)
    }

    public class PurchaseCreator : Parcelable.Creator<GooglePlayPurchase> {
        override fun createFromParcel(parcel: Parcel): GooglePlayPurchase {
            return GooglePlayPurchase(
                orderId = parcel.readString(),
                products = parcel.createStringArrayList()!!,
                originalJson = parcel.readString()!!,
                jsonBase64 = parcel.readString()!!,
                signature = parcel.readString()!!,
                token = parcel.readString()!!,
                acknowledge = parcel.readInt() != 0,
                state = PurchaseState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GooglePlayPurchase?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GooglePlayPurchase> = PurchaseCreator()
    }
}
