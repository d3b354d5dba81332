/*
 * Carries an account uid and a theme through a Bundle as a Parcelable. toBundle stores the object
 * under a fixed key, and fromBundle sets the class loader before reading it back under that key,
 * failing if it is absent. writeToParcel and CREATOR must keep the same field order: uid first,
 * then the theme name.
 */
package com.yandex.passport.internal.ui.account_upgrade

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.util.ClassLoaders

public data class UpgraderExtras(
    public val uid: Uid,
    public val theme: PassportTheme,
) : Parcelable {

    public fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable("key-upgrader-extras", this@UpgraderExtras)
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match createFromParcel, which reads the uid before the theme
        // string.
        uid.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
    }

    public companion object {

        public fun fromBundle(bundle: Bundle): UpgraderExtras {
            // Set before getParcelable so the Bundle can resolve this class when unparcelling it.
            bundle.classLoader = ClassLoaders.get()
            return checkNotNull(bundle.getParcelable<UpgraderExtras>("key-upgrader-extras")) {
                "Bundle has no ${UpgraderExtras::class.java.simpleName}"
            }
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<UpgraderExtras> = object : Parcelable.Creator<UpgraderExtras> {
            override fun createFromParcel(parcel: Parcel): UpgraderExtras {
                // The theme is read back by its enum name, so valueOf throws if the stored name
                // matches no constant.
                return UpgraderExtras(
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    theme = PassportTheme.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<UpgraderExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
