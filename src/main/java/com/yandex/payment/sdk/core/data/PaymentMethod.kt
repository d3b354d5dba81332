/*
 * Models each way of paying as one case of a sealed class and lets every case travel through an
 * Android Parcel. Cases with no data are singleton objects: writeToParcel puts a single int, and
 * CREATOR reads that int back and returns the same object, so identity survives a round trip. The
 * data cases (Card, YandexBank, SbpToken) write their fields in a fixed order, and their CREATOR
 * reads them in exactly that order, so adding, removing or reordering a field means changing both
 * sides together. These data cases also define field-by-field equals and hashCode, so equal
 * contents still compare equal after unparceling.
 */
package com.yandex.payment.sdk.core.data

import cards.BankName
import cards.DeeplinkUris

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class PaymentMethod : Parcelable {
    object GooglePay : PaymentMethod(), Parcelable {
        override fun describeContents() = 0

        /**
         * The int carries no information; it is written only so that the matching readInt in
         * CREATOR consumes the same four bytes, keeping the parcel position aligned for whatever
         * is read next.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GooglePay> {
            // Returns the existing singleton rather than a new instance, so == checks and
            // when-branches on GooglePay still match after unparceling; the lambda runs only to
            // consume the placeholder int.
            override fun createFromParcel(parcel: Parcel) = GooglePay.also {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<GooglePay>(size)
        }
    }

    object NewCard : PaymentMethod(), Parcelable {
        override fun describeContents() = 0

        /**
         * Same one-int write and read pairing as GooglePay; both sides must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewCard> {
            override fun createFromParcel(parcel: Parcel) = NewCard.also {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<NewCard>(size)
        }
    }

    object Sbp : PaymentMethod(), Parcelable {
        override fun describeContents() = 0

        /**
         * Same one-int write and read pairing as GooglePay.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Sbp> {
            override fun createFromParcel(parcel: Parcel) = Sbp.also {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<Sbp>(size)
        }
    }

    object NewSbpToken : PaymentMethod(), Parcelable {
        override fun describeContents() = 0

        /**
         * Same one-int write and read pairing as GooglePay.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSbpToken> {
            override fun createFromParcel(parcel: Parcel) = NewSbpToken.also {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<NewSbpToken>(size)
        }
    }

    class Card @JvmOverloads constructor(
        val id: CardId,
        val system: DeeplinkUris,
        val account: String,
        val bankName: BankName,
        val familyInfo: FamilyInfo?,
        val aliases: List<String> = emptyList(),
    ) : PaymentMethod(), Parcelable {
        /**
         * Shortcut to the raw string held inside the CardId wrapper.
         */
        val cardIdValue: String get() = id.value

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Card) return false

            if (id != other.id) return false
            if (system != other.system) return false
            if (account != other.account) return false
            if (bankName != other.bankName) return false
            if (familyInfo != other.familyInfo) return false
            if (aliases != other.aliases) return false

            return true
        }

        /**
         * Combines the same six properties that equals compares, with a null familyInfo
         * contributing 0, so equal cards always produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + system.hashCode()
            result = 31 * result + account.hashCode()
            result = 31 * result + bankName.hashCode()
            result = 31 * result + (familyInfo?.hashCode() ?: 0)
            result = 31 * result + aliases.hashCode()
            return result
        }

        override fun toString(): String {
            return "Card(id=$id, system=$system, account=$account, bankName=$bankName, familyInfo=$familyInfo, aliases=$aliases)"
        }

        /**
         * Write order: CardId payload, system name, account, bank name, family-info flag with
         * optional payload, then aliases; CREATOR reads in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            id.writeToParcel(dest, flags)
            dest.writeString(system.name)
            dest.writeString(account)
            dest.writeString(bankName.name)
            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // familyInfo is null. A 0 flag then means the value is absent, and a 1 flag is
            // followed by the FamilyInfo payload.
            familyInfo?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeStringList(aliases)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                // Each readString()!! and createStringArrayList()!! throws if the parcel holds
                // null at that slot. system and bankName are looked up by the name written
                // earlier, so valueOf fails when no constant has that name.
                override fun createFromParcel(parcel: Parcel) = Card(
                    id = CardId.CREATOR.createFromParcel(parcel),
                    system = DeeplinkUris.valueOf(parcel.readString()!!),
                    account = parcel.readString()!!,
                    bankName = BankName.valueOf(parcel.readString()!!),
                    familyInfo = if (parcel.readInt() == 0) null else FamilyInfo.CREATOR.createFromParcel(parcel),
                    aliases = parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Card>(size)
            }
        }
    }

    object TinkoffCredit : PaymentMethod(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Same one-int write and read pairing as GooglePay.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<TinkoffCredit> {
            override fun createFromParcel(parcel: Parcel) = TinkoffCredit.also {
                parcel.readInt()
            }
            override fun newArray(size: Int) = arrayOfNulls<TinkoffCredit>(size)
        }
    }

    object Cash : PaymentMethod(), Parcelable {
        override fun describeContents() = 0
        /**
         * Same one-int write and read pairing as GooglePay.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cash> {
            override fun createFromParcel(parcel: Parcel) = Cash.also {
                parcel.readInt()
            }
            override fun newArray(size: Int) = arrayOfNulls<Cash>(size)
        }
    }

    /**
     * isProCard and isSplitCard are derived from type on each access rather than stored, so they
     * are neither parceled nor part of equals.
     */
    class YandexBank(
        val id: String,
        val isOwner: Boolean,
        val type: YaBankCardType,
        val aliases: List<String>,
    ) : PaymentMethod(), Parcelable {
        val isProCard: Boolean get() = type == YaBankCardType.ProCard
        val isSplitCard: Boolean get() = type == YaBankCardType.SplitCard

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is YandexBank) return false

            if (id != other.id) return false
            if (isOwner != other.isOwner) return false
            if (type != other.type) return false
            if (aliases != other.aliases) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (if (isOwner) 1 else 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + aliases.hashCode()
            return result
        }

        override fun toString(): String {
            return "YandexBank(id=$id, isOwner=$isOwner, type=$type, aliases=$aliases)"
        }

        /**
         * isOwner goes out as 1 or 0 and comes back as readInt() != 0, so any nonzero int reads as
         * true. type uses YaBankCardType's own parcel format, which CREATOR reads at the same
         * position with YaBankCardType.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (isOwner) 1 else 0)
            type.writeToParcel(dest, flags)
            dest.writeStringList(aliases)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<YandexBank> {
                override fun createFromParcel(parcel: Parcel) = YandexBank(
                    id = parcel.readString()!!,
                    isOwner = (parcel.readInt() != 0),
                    type = YaBankCardType.CREATOR.createFromParcel(parcel),
                    aliases = parcel.createStringArrayList()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<YandexBank>(size)
            }
        }
    }

    /**
     * memberName, memberNameRus and the two logo Uris may be null; id, memberId and aliases may
     * not, and the CREATOR throws if they arrive as null.
     */
    class SbpToken(
        val id: String,
        val memberId: String,
        val memberName: String?,
        val memberNameRus: String?,
        val lightLogoURL: Uri?,
        val darkLogoURL: Uri?,
        val aliases: List<String>,
    ) : PaymentMethod(), Parcelable {
        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SbpToken) return false

            if (id != other.id) return false
            if (memberId != other.memberId) return false
            if (memberName != other.memberName) return false
            if (memberNameRus != other.memberNameRus) return false
            if (lightLogoURL != other.lightLogoURL) return false
            if (darkLogoURL != other.darkLogoURL) return false
            if (aliases != other.aliases) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + memberId.hashCode()
            result = 31 * result + (memberName?.hashCode() ?: 0)
            result = 31 * result + (memberNameRus?.hashCode() ?: 0)
            result = 31 * result + (lightLogoURL?.hashCode() ?: 0)
            result = 31 * result + (darkLogoURL?.hashCode() ?: 0)
            result = 31 * result + aliases.hashCode()
            return result
        }

        override fun toString(): String {
            return "SbpToken(id=$id, memberId=$memberId, memberName=$memberName, memberNameRus=$memberNameRus, lightLogoURL=$lightLogoURL, darkLogoURL=$darkLogoURL, aliases=$aliases)"
        }

        /**
         * writeString and writeParcelable both accept null and record it, so nullable fields come
         * back as null; the Uris are read back using SbpToken's class loader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(memberId)
            dest.writeString(memberName)
            dest.writeString(memberNameRus)
            dest.writeParcelable(lightLogoURL, flags)
            dest.writeParcelable(darkLogoURL, flags)
            dest.writeStringList(aliases)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SbpToken> {
                override fun createFromParcel(parcel: Parcel) = SbpToken(
                    id = parcel.readString()!!,
                    memberId = parcel.readString()!!,
                    memberName = parcel.readString(),
                    memberNameRus = parcel.readString(),
                    lightLogoURL = parcel.readParcelable(SbpToken::class.java.classLoader),
                    darkLogoURL = parcel.readParcelable(SbpToken::class.java.classLoader),
                    aliases = parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<SbpToken>(size)
            }
        }
    }
}
