/*
 * Models the states a screen can show after a tarifficator payment succeeds, each one a
 * Parcelable, so the current state can be saved to a Parcel and restored from it. Idle carries no
 * payment data. Every other state carries the payment parameters and payment type, plus what its
 * step needs: an invite or contacts URL, partner-linking screen and button content, an upsale,
 * offer details or an optional error reason. Each class writes its own fields in writeToParcel and
 * rebuilds them in its CREATOR. A Parcel is read back in sequence with no field names, so each
 * reader must follow its writer's field order exactly.
 */
package com.yandex.plus.pay.ui.core.api.feature.payment.composite.success

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor
import com.yandex.plus.core.data.common.PlusThemedImage
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.api.model.PlusPayCompositeUpsale
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason
import com.yandex.plus.pay.ui.core.api.feature.payment.PlusPayPaymentType

/**
 * Eight implementations follow: Idle and seven data classes. Because the interface is sealed, a
 * when over it can cover every state without an else branch.
 */
sealed interface TarifficatorSuccessState : Parcelable {

    /**
     * Both properties are nullable only so Idle can return null for them; every data class below
     * overrides them with non-null types.
     */
    val paymentType: PlusPayPaymentType?
    val paymentParams: TarifficatorPaymentParams?

    object Idle : TarifficatorSuccessState, Parcelable {

        override val paymentType: PlusPayPaymentType? = null
        override val paymentParams: TarifficatorPaymentParams? = null

        // Zero means the parcel holds no file descriptors. The same value is returned by every
        // describeContents in this file.
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Idle has no fields, so this one int is its whole parcel content. createFromParcel
            // reads it back and discards it, which keeps the read position aligned with what was
            // written.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt()
                // Returns the existing object instead of building a new one, so equality and
                // identity checks against Idle still hold after a restore.
                return Idle
            }

            // Parcel uses this to size arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }
    }

    // collect data
    data class FamilyInvite(
        override val paymentParams: TarifficatorPaymentParams,
        override val paymentType: PlusPayPaymentType,
        val inviteUrl: String,
        val skipText: String,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Field order is params, type, URL, skip text. createFromParcel reads in that same
            // order, so moving a line on either side shifts every later field.
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(paymentType, flags)
            dest.writeString(inviteUrl)
            dest.writeString(skipText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FamilyInvite> = object : Parcelable.Creator<FamilyInvite> {
                override fun createFromParcel(parcel: Parcel): FamilyInvite {
                    // Each !! throws NullPointerException if that slot holds null, for example in
                    // a parcel not produced by the writer above. FamilyInvite's class loader
                    // resolves the class names that writeParcelable stored.
                    return FamilyInvite(
                        paymentParams = parcel.readParcelable(FamilyInvite::class.java.classLoader)!!,
                        paymentType = parcel.readParcelable(FamilyInvite::class.java.classLoader)!!,
                        inviteUrl = parcel.readString()!!,
                        skipText = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<FamilyInvite?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * CollectContacts has the same parcel layout as FamilyInvite: params, type, one URL string,
     * then skip text. The bytes alone cannot tell the two apart; only the CREATOR that reads them
     * decides which type is built.
     */
    data class CollectContacts(
        override val paymentParams: TarifficatorPaymentParams,
        override val paymentType: PlusPayPaymentType,
        val contactsUrl: String,
        val skipText: String,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(paymentType, flags)
            dest.writeString(contactsUrl)
            dest.writeString(skipText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CollectContacts> = object : Parcelable.Creator<CollectContacts> {
                override fun createFromParcel(parcel: Parcel): CollectContacts {
                    return CollectContacts(
                        paymentParams = parcel.readParcelable(CollectContacts::class.java.classLoader)!!,
                        paymentType = parcel.readParcelable(CollectContacts::class.java.classLoader)!!,
                        contactsUrl = parcel.readString()!!,
                        skipText = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<CollectContacts?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This state carries three nested Parcelable groups. Only this class writes them and only its
     * own CREATOR reads them back, so the groups have no standalone encoding contract beyond this
     * file.
     */
    data class LinkPartnerAccount(
        override val paymentParams: TarifficatorPaymentParams,
        override val paymentType: PlusPayPaymentType,
        val offerDetails: PlusPayCompositeOfferDetails,
        val partnerUrl: String,
        val screenParams: ScreenParams,
        val linkAccountsButtonParams: LinkAccountsButtonParams,
        val skipButtonParams: SkipButtonParams,
    ) : TarifficatorSuccessState, Parcelable {

        /**
         * Holds two strings, written title first. The CREATOR below reads them in the same order.
         */
        data class ScreenParams(
            val title: String,
            val subtitle: String,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(subtitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScreenParams> = object : Parcelable.Creator<ScreenParams> {
                    override fun createFromParcel(parcel: Parcel): ScreenParams {
                        return ScreenParams(
                            title = parcel.readString()!!,
                            subtitle = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ScreenParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The three non-string fields go through writeParcelable, so each one is stored with its
         * class name. The reader resolves them with this class's loader and rejects a null with
         * !!.
         */
        data class LinkAccountsButtonParams(
            val text: String,
            val textColor: PlusThemedColor<PlusColor>,
            val backgroundColor: PlusThemedColor<PlusColor>,
            val iconUrl: PlusThemedImage,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeParcelable(textColor, flags)
                dest.writeParcelable(backgroundColor, flags)
                dest.writeParcelable(iconUrl, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LinkAccountsButtonParams> =
                    object : Parcelable.Creator<LinkAccountsButtonParams> {
                        override fun createFromParcel(parcel: Parcel): LinkAccountsButtonParams {
                            return LinkAccountsButtonParams(
                                text = parcel.readString()!!,
                                textColor = parcel.readParcelable(LinkAccountsButtonParams::class.java.classLoader)!!,
                                backgroundColor = parcel.readParcelable(LinkAccountsButtonParams::class.java.classLoader)!!,
                                iconUrl = parcel.readParcelable(LinkAccountsButtonParams::class.java.classLoader)!!,
                            )
                        }

                        override fun newArray(size: Int): Array<LinkAccountsButtonParams?> = arrayOfNulls(size)
                    }
            }
        }

        /**
         * Holds a single string, so its parcel form is just that string.
         */
        data class SkipButtonParams(
            val text: String,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SkipButtonParams> = object : Parcelable.Creator<SkipButtonParams> {
                    override fun createFromParcel(parcel: Parcel): SkipButtonParams {
                        return SkipButtonParams(
                            text = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<SkipButtonParams?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(paymentType, flags)
            dest.writeParcelable(offerDetails, flags)
            dest.writeString(partnerUrl)
            // The nested groups are written by calling their writeToParcel directly instead of
            // writeParcelable, so no class name or null marker comes before them. The reader must
            // therefore call each nested CREATOR itself, in the order screen, link button, skip
            // button.
            screenParams.writeToParcel(dest, flags)
            linkAccountsButtonParams.writeToParcel(dest, flags)
            skipButtonParams.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkPartnerAccount> = object : Parcelable.Creator<LinkPartnerAccount> {
                override fun createFromParcel(parcel: Parcel): LinkPartnerAccount {
                    // Reads mirror the writer: three parcelables, the partner URL, then the three
                    // nested groups decoded in place by their own CREATORs. Reading the nested
                    // groups through readParcelable would misread their data, because no class
                    // name was written for them.
                    return LinkPartnerAccount(
                        paymentParams = parcel.readParcelable(LinkPartnerAccount::class.java.classLoader)!!,
                        paymentType = parcel.readParcelable(LinkPartnerAccount::class.java.classLoader)!!,
                        offerDetails = parcel.readParcelable(LinkPartnerAccount::class.java.classLoader)!!,
                        partnerUrl = parcel.readString()!!,
                        screenParams = ScreenParams.CREATOR.createFromParcel(parcel),
                        linkAccountsButtonParams = LinkAccountsButtonParams.CREATOR.createFromParcel(parcel),
                        skipButtonParams = SkipButtonParams.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<LinkPartnerAccount?> = arrayOfNulls(size)
            }
        }
    }

    // upsale flow
    data class UpsaleSuggestion(
        override val paymentType: PlusPayPaymentType,
        override val paymentParams: TarifficatorPaymentParams,
        val upsale: PlusPayCompositeUpsale,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Unlike the earlier states, both upsale states write paymentType before
            // paymentParams. Each CREATOR reads in its own class's order, so the layouts are
            // correct within each class but differ from FamilyInvite and Success.
            dest.writeParcelable(paymentType, flags)
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(upsale, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpsaleSuggestion> = object : Parcelable.Creator<UpsaleSuggestion> {
                override fun createFromParcel(parcel: Parcel): UpsaleSuggestion {
                    // The read order type, params, upsale matches the writer above; readParcelable
                    // with this class's loader rebuilds each value from its stored class name.
                    return UpsaleSuggestion(
                        paymentType = parcel.readParcelable(UpsaleSuggestion::class.java.classLoader)!!,
                        paymentParams = parcel.readParcelable(UpsaleSuggestion::class.java.classLoader)!!,
                        upsale = parcel.readParcelable(UpsaleSuggestion::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<UpsaleSuggestion?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * UpsalePayment has the same fields and parcel layout as UpsaleSuggestion. Having a separate
     * type lets code that switches on the state tell the two steps apart.
     */
    data class UpsalePayment(
        override val paymentType: PlusPayPaymentType,
        override val paymentParams: TarifficatorPaymentParams,
        val upsale: PlusPayCompositeUpsale,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same write order as UpsaleSuggestion: type, params, upsale. The CREATOR below
            // depends on this sequence.
            dest.writeParcelable(paymentType, flags)
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(upsale, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpsalePayment> = object : Parcelable.Creator<UpsalePayment> {
                override fun createFromParcel(parcel: Parcel): UpsalePayment {
                    return UpsalePayment(
                        paymentType = parcel.readParcelable(UpsalePayment::class.java.classLoader)!!,
                        paymentParams = parcel.readParcelable(UpsalePayment::class.java.classLoader)!!,
                        upsale = parcel.readParcelable(UpsalePayment::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<UpsalePayment?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Success adds the offer details to the common pair and writes them in the same params, type
     * order as FamilyInvite.
     */
    data class Success(
        override val paymentParams: TarifficatorPaymentParams,
        override val paymentType: PlusPayPaymentType,
        val offerDetails: PlusPayCompositeOfferDetails,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(paymentType, flags)
            dest.writeParcelable(offerDetails, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    // All three reads use !!, so restoring a parcel that holds null in any slot
                    // throws here rather than yielding a partial Success.
                    return Success(
                        paymentParams = parcel.readParcelable(Success::class.java.classLoader)!!,
                        paymentType = parcel.readParcelable(Success::class.java.classLoader)!!,
                        offerDetails = parcel.readParcelable(Success::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Finished is the only data class with a nullable field, errorReason. A null value is written
     * as a null marker and comes back as null.
     */
    data class Finished(
        override val paymentParams: TarifficatorPaymentParams,
        override val paymentType: PlusPayPaymentType,
        val errorReason: PlusPaymentFlowErrorReason?,
    ) : TarifficatorSuccessState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(paymentParams, flags)
            dest.writeParcelable(paymentType, flags)
            // When errorReason is null, writeParcelable stores a null marker. readParcelable then
            // returns null, which is why the reader below uses no !! for this field.
            dest.writeParcelable(errorReason, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Finished> = object : Parcelable.Creator<Finished> {
                override fun createFromParcel(parcel: Parcel): Finished {
                    // The first two reads still use !!, so only errorReason may be missing from a
                    // valid parcel.
                    return Finished(
                        paymentParams = parcel.readParcelable(Finished::class.java.classLoader)!!,
                        paymentType = parcel.readParcelable(Finished::class.java.classLoader)!!,
                        errorReason = parcel.readParcelable(Finished::class.java.classLoader),
                    )
                }

                // Like the other newArray methods, this creates an array of nulls sized for
                // Parcel's typed-array reads.
                override fun newArray(size: Int): Array<Finished?> = arrayOfNulls(size)
            }
        }
    }
}
