/*
 * Turns a PersonalInfoConfig into per-field visibility by ANDing each field flag with a single
 * canShowPersonalInfo decision. create makes that decision once, from the config's mode and the
 * payer's OAuth token and email. The flag and the config are then parcelled together, the flag
 * first and the config's fields inline after it.
 */
package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.payment.sdk.core.data.Payer
import personalinfo.PersonalInfoMode

class PersonalInfoVisibility(
    private val canShowPersonalInfo: Boolean,
    private val personalInfoConfig: PersonalInfoConfig
) : Parcelable {

    val isNameVisible: Boolean
        get() = canShowPersonalInfo && personalInfoConfig.showName
    val isPhoneVisible: Boolean
        get() = canShowPersonalInfo && personalInfoConfig.showPhone
    val isEmailVisible: Boolean
        get() = canShowPersonalInfo && personalInfoConfig.showEmail
    /**
     * Stays false whenever canShowPersonalInfo is false, whatever the config's flags say.
     */
    val isAnyVisible: Boolean
        get() = isNameVisible || isPhoneVisible || isEmailVisible

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canShowPersonalInfo) 1 else 0)
        // The config is written inline rather than as a nested Parcelable, so the CREATOR must
        // read it, through the config's own CREATOR, straight after the flag.
        personalInfoConfig.writeToParcel(parcel, flags)
    }

    class PersonalInfoVisibilityCreator : Parcelable.Creator<PersonalInfoVisibility> {
        override fun createFromParcel(parcel: Parcel) =
            PersonalInfoVisibility(
                canShowPersonalInfo = parcel.readInt() != 0,
                personalInfoConfig = PersonalInfoConfig.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<PersonalInfoVisibility?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PersonalInfoVisibilityCreator()

        /**
         * HIDDEN is a getter, so each access builds a new instance. Every field reads hidden
         * because the flag is false, even though DEFAULT turns all fields on.
         */
        val HIDDEN: PersonalInfoVisibility
            get() = PersonalInfoVisibility(
                canShowPersonalInfo = false,
                personalInfoConfig = PersonalInfoConfig.DEFAULT
            )

        fun create(payer: Payer, personalInfoConfig: PersonalInfoConfig) = PersonalInfoVisibility(
            canShowPersonalInfo = when {
                // SHOW always allows. SHOW_IF_NOT_AUTHORIZED allows only when the payer has no
                // OAuth token. SHOW_IF_HAS_NO_EMAIL allows only when the email is null or empty.
                // Any other mode, HIDE included, denies.
                personalInfoConfig.mode == PersonalInfoMode.SHOW -> true
                personalInfoConfig.mode == PersonalInfoMode.SHOW_IF_NOT_AUTHORIZED &&
                        !payer.hasOauthToken() -> true
                personalInfoConfig.mode == PersonalInfoMode.SHOW_IF_HAS_NO_EMAIL &&
                        payer.email.isNullOrEmpty() -> true
                else -> false
            },
            personalInfoConfig = personalInfoConfig
        )
    }
}
