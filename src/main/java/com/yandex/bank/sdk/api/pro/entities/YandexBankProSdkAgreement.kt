/*
 * Bundles an agreement id, its accessors and a product, and writes them to a Parcel as the id
 * string, the accessor count, one string per accessor, then the product name; AgreementCreator
 * must read them back in that same order.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.sdk.api.entities.YandexBankProduct

data class YandexBankProSdkAgreement(
    val id: YandexBankProSdkAgreementId,
    val accessors: List<YandexBankProSdkAccessor>,
    val product: YandexBankProduct
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkAgreement> = AgreementCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        // The count tells the reader how many accessors follow: two accessors give 2 followed by
        // two strings, and an empty list writes just 0.
        out.writeInt(accessors.size)
        accessors.forEach { accessor ->
            accessor.writeToParcel(out, flags)
        }
        // Restored with valueOf, which throws IllegalArgumentException if the name matches no
        // constant.
        out.writeString(product.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AgreementCreator : Parcelable.Creator<YandexBankProSdkAgreement> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkAgreement {
            return YandexBankProSdkAgreement(
                id = YandexBankProSdkAgreementId.CREATOR.createFromParcel(parcel),
                accessors = MutableList(parcel.readInt()) {
                    YandexBankProSdkAccessor.CREATOR.createFromParcel(parcel)
                },
                product = YandexBankProduct.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<YandexBankProSdkAgreement?> {
            return arrayOfNulls(size)
        }
    }
}
