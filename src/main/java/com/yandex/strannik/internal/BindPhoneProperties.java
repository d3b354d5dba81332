/*
 * Describes a request to bind a phone number to an account: the theme, the account's uid, a phone
 * number and whether the user may edit it. Theme and uid are final, while the phone number and the
 * editable flag can be changed after construction. The object crosses process boundaries as a
 * Parcelable, with the theme as its enum name and the flag as an int.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportBindPhoneProperties;
import com.yandex.strannik.api.PassportTheme;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneProperties implements Parcelable, PassportBindPhoneProperties, Marker {
    public static final Companion Companion = new Companion((byte) 0);
    public final PassportTheme theme;
    public final Uid uid;
    public String phoneNumber;
    public boolean phoneEditable;
    public static final Parcelable.Creator<BindPhoneProperties> CREATOR = new Parcelable.Creator<BindPhoneProperties>() {
        @Override
        public BindPhoneProperties createFromParcel(Parcel parcel) {
            return new BindPhoneProperties(parcel);
        }

        @Override
        public BindPhoneProperties[] newArray(int size) {
            return new BindPhoneProperties[size];
        }
    };

    public static final class Companion {
        public Companion(byte marker) {
        }

        /**
         * The API interface is cast straight to this class, so any other implementation throws
         * ClassCastException. The copy gets its uid through Uid.UidFactory.from and takes the same
         * phone number and flag.
         */
        public static BindPhoneProperties fromProperties(PassportBindPhoneProperties passportBindPhoneProperties) {
            BindPhoneProperties bindPhoneProperties = (BindPhoneProperties) passportBindPhoneProperties;
            PassportTheme passportTheme = bindPhoneProperties.theme;
            Uid.UidFactory uidFactory = Uid.Companion;
            Uid uid = Uid.UidFactory.from(bindPhoneProperties.uid);
            return new BindPhoneProperties(passportTheme, uid, bindPhoneProperties.phoneNumber, bindPhoneProperties.phoneEditable);
        }
    }

    private BindPhoneProperties(Parcel in) {
        // Read order matches writeToParcel: theme name, uid, phone number, flag. Any nonzero int
        // reads as true.
        this(PassportTheme.valueOf(in.readString()), (Uid) Uid.CREATOR.createFromParcel(in), in.readString(), in.readInt() != 0);
    }

    public BindPhoneProperties(PassportTheme passportTheme, Uid uid, String phoneNumber, boolean phoneEditable) {
        this.theme = passportTheme;
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.phoneEditable = phoneEditable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BindPhoneProperties) {
                BindPhoneProperties bindPhoneProperties = (BindPhoneProperties) other;
                // All four fields must match; theme, uid and number compare null-safely.
                if (Intrinsics.areEqual(this.theme, bindPhoneProperties.theme) && Intrinsics.areEqual(this.uid, bindPhoneProperties.uid) && Intrinsics.areEqual(this.phoneNumber, bindPhoneProperties.phoneNumber) && this.phoneEditable == bindPhoneProperties.phoneEditable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.theme != null ? this.theme.hashCode() : 0;
        result = result * 31 + (this.uid != null ? this.uid.hashCode() : 0);
        result = result * 31 + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        // The boolean adds 1 or 0 at the end of the 31-multiplier fold.
        return result * 31 + (this.phoneEditable ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BindPhoneProperties(theme=");
        sb.append(this.theme);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", isPhoneEditable=");
        sb.append(this.phoneEditable);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.theme.name());
        // The uid writes its own fields inline, which Uid.CREATOR reads back directly in the
        // parcel constructor.
        this.uid.writeToParcel(parcel, 0);
        parcel.writeString(this.phoneNumber);
        parcel.writeInt(this.phoneEditable ? 1 : 0);
    }
}
