/*
 * Models four kinds of payment method as one sealed Parcelable family, so that any of them can
 * cross Android component boundaries as a PlusPaymentMethod. Each subtype writes its fields in a
 * fixed order, and its companion CREATOR reads them back in that same order, so the two must
 * change together. Enum fields travel as their constant names. Nullable nested objects travel as a
 * 0/1 flag followed by their data.
 */
package com.yandex.plus.core.data.pay

import android.os.Parcel
import android.os.Parcelable

sealed interface PlusPaymentMethod : Parcelable {

    /**
     * Nullable here because NewSbpToken has no id; Card, YandexBank and SbpToken each narrow it to
     * a non-null String.
     */
    val id: String?

    data class Card(
        override val id: String,
        val cardNumber: String,
        val account: String,
        val bankName: BankName,
        val paymentSystem: PaymentSystem,
        val familyInfo: FamilyInfo?,
    ) : PlusPaymentMethod {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(cardNumber)
            dest.writeString(account)
            // Enums are stored by name, so renaming or removing a constant makes valueOf throw
            // IllegalArgumentException when an older parcel is read.
            dest.writeString(bankName.name)
            dest.writeString(paymentSystem.name)
            // Presence flag for the optional family data: 0 means null with nothing after it, and
            // 1 means FamilyInfo's fields follow.
            if (familyInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                familyInfo.writeToParcel(dest, flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                    // Fields are read back in write order; the !! calls throw NullPointerException
                    // if a required string came back null.
                    return Card(
                        id = parcel.readString()!!,
                        cardNumber = parcel.readString()!!,
                        account = parcel.readString()!!,
                        bankName = BankName.valueOf(parcel.readString()!!),
                        paymentSystem = PaymentSystem.valueOf(parcel.readString()!!),
                        familyInfo = if (parcel.readInt() == 0) {
                            null
                        } else {
                            FamilyInfo.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Family data attached to a card; in this file it is parcelled only nested inside a Card,
        // after that card's presence flag.
        data class FamilyInfo(
            val available: Double,
            val currency: String,
            val expenses: Int,
            val familyAdminUid: String,
            val familyId: String,
            val frame: String,
            val isUnlimited: Boolean,
            val limit: Int
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The double comes first, so the reader must call readDouble before any string, or
                // every later field shifts.
                dest.writeDouble(available)
                dest.writeString(currency)
                dest.writeInt(expenses)
                dest.writeString(familyAdminUid)
                dest.writeString(familyId)
                dest.writeString(frame)
                // The Boolean is written as 1 or 0, and the reader treats any non-zero int as
                // true.
                dest.writeInt(if (isUnlimited) 1 else 0)
                dest.writeInt(limit)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<FamilyInfo> {
                    override fun createFromParcel(parcel: Parcel): FamilyInfo {
                        return FamilyInfo(
                            available = parcel.readDouble(),
                            currency = parcel.readString()!!,
                            expenses = parcel.readInt(),
                            familyAdminUid = parcel.readString()!!,
                            familyId = parcel.readString()!!,
                            frame = parcel.readString()!!,
                            isUnlimited = parcel.readInt() != 0,
                            limit = parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<FamilyInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        enum class BankName {

            ALFA_BANK, SBER_BANK, TINKOFF, VTB, GAZPROM_BANK, BANK_OF_MOSCOW, OPEN_BANK,
            PROMSVYAZ_BANK, ROS_BANK, QIWI, CITI_BANK, UNICREDIT_BANK, RAIFFEISEN_BANK, UNKNOWN
        }

        enum class PaymentSystem {

            AMERICAN_EXPRESS, DINERS_CLUB, DISCOVER_CARD, JCB, MAESTRO, MASTER_CARD, MIR, UNION_PAY,
            UZCARD, VISA, VISA_ELECTRON, HUMO, UNKNOWN
        }
    }

    data class YandexBank(
        override val id: String,
        val isOwner: Boolean,
        val type: YandexBankType,
    ) : PlusPaymentMethod {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // Uses the same int encoding for the Boolean, and stores the type enum by name like
            // Card's enums.
            dest.writeInt(if (isOwner) 1 else 0)
            dest.writeString(type.name)
        }

        enum class YandexBankType {

            PRO_CARD, PLUS_CARD, SPLIT_CARD
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YandexBank> = object : Parcelable.Creator<YandexBank> {
                override fun createFromParcel(parcel: Parcel): YandexBank {
                    return YandexBank(
                        id = parcel.readString()!!,
                        isOwner = parcel.readInt() != 0,
                        type = YandexBankType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<YandexBank?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class SbpToken(
        override val id: String,
        val memberId: String,
        val memberName: String?,
        val memberNameRus: String?
    ) : PlusPaymentMethod {
        override fun describeContents(): Int = 0

        /**
         * writeString accepts null, so the two optional names need no presence flag; readString
         * returns them as null on the other side.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(memberId)
            out.writeString(memberName)
            out.writeString(memberNameRus)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SbpToken> = object : Parcelable.Creator<SbpToken> {
                override fun createFromParcel(parcel: Parcel): SbpToken {
                    return SbpToken(
                        id = parcel.readString()!!,
                        memberId = parcel.readString()!!,
                        memberName = parcel.readString(),
                        memberNameRus = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SbpToken?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Stateless singleton with no id; reading it back always yields this same instance rather than
     * a new object.
     */
    object NewSbpToken : PlusPaymentMethod {
        override val id: String? = null

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int that carries no data, so the object takes up a value in the parcel;
            // createFromParcel must consume it to keep the read position aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSbpToken> {
            override fun createFromParcel(in_: Parcel): NewSbpToken {
                // The value is discarded; it is read only to move past what writeToParcel wrote.
                in_.readInt()
                return NewSbpToken
            }

            override fun newArray(size: Int): Array<NewSbpToken?> = arrayOfNulls(size)
        }
    }
}
