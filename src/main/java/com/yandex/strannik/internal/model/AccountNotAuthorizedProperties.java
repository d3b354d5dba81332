/*
 * Holds the data for reporting that an account is not authorized: a uid, a theme, an optional
 * message and login properties, with value equality and transport through a Parcel. The
 * constructor rejects null for every field except message, so uid, theme and loginProperties are
 * always set on a built instance. writeToParcel and AccountPropertiesCreator.createFromParcel are
 * a pair that must write and read the four fields in the same order: uid, theme name, message,
 * loginProperties.
 */
package com.yandex.strannik.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportAccountNotAuthorizedProperties;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.Uid;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNotAuthorizedProperties implements Parcelable, PassportAccountNotAuthorizedProperties {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AccountPropertiesCreator();
    public static final Companion Companion = new Companion((byte) 0);
    public final String message;
    public final LoginProperties loginProperties;
    public final PassportTheme theme;
    public final Uid uid;

    /**
     * The checks run before any field is assigned, so a null uid, theme or loginProperties throws
     * through the Kotlin runtime, naming the parameter, and no half-built object results; only
     * message may be null.
     */
    public AccountNotAuthorizedProperties(Uid uid, PassportTheme passportTheme, String message, LoginProperties loginProperties) {
        if (uid == null) {
            Intrinsics.checkNotNullParameter(null, "uid");
            throw null;
        }
        if (passportTheme == null) {
            Intrinsics.checkNotNullParameter(null, "theme");
            throw null;
        }
        if (loginProperties == null) {
            Intrinsics.checkNotNullParameter(null, "loginProperties");
            throw null;
        }
        this.uid = uid;
        this.theme = passportTheme;
        this.message = message;
        this.loginProperties = loginProperties;
    }

    public static final class AccountPropertiesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Reads in the order writeToParcel writes. The theme comes back through Enum.valueOf
            // from its stored name, so a name not present in PassportTheme makes this throw
            // IllegalArgumentException.
            return new AccountNotAuthorizedProperties((Uid) Uid.CREATOR.createFromParcel(parcel), Enum.valueOf(PassportTheme.class, parcel.readString()), parcel.readString(), LoginProperties.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires.
            return new AccountNotAuthorizedProperties[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccountNotAuthorizedProperties) {
                AccountNotAuthorizedProperties accountNotAuthorizedProperties = (AccountNotAuthorizedProperties) obj;
                // Intrinsics.areEqual compares with null awareness, so two null messages count as
                // equal.
                if (Intrinsics.areEqual(this.uid, accountNotAuthorizedProperties.uid) && Intrinsics.areEqual(this.theme, accountNotAuthorizedProperties.theme) && Intrinsics.areEqual(this.message, accountNotAuthorizedProperties.message) && Intrinsics.areEqual(this.loginProperties, accountNotAuthorizedProperties.loginProperties)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uid uid = this.uid;
        int i = 0;
        // A 31-based fold: each field's hash (0 for null) is added, and the running total is
        // multiplied by 31 before the next field, so field order affects the result. For example,
        // if only message hashed to a non-zero m, the steps give 0, 0, then 31m, plus 0 for
        // loginProperties, which is m*31.
        int hashCode = (uid != null ? uid.hashCode() : 0) * 31;
        PassportTheme passportTheme = this.theme;
        int hashCode2 = (hashCode + (passportTheme != null ? passportTheme.hashCode() : 0)) * 31;
        String message = this.message;
        int hashCode3 = ((message != null ? message.hashCode() : 0) + hashCode2) * 31;
        LoginProperties loginProperties = this.loginProperties;
        if (loginProperties != null) {
            i = loginProperties.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "AccountNotAuthorizedProperties(uid=" + this.uid + ", theme=" + this.theme + ", message=" + this.message + ", loginProperties=" + this.loginProperties + ")";
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // Nested writes get flags 0, and the order of these four writes must match the reads in
        // createFromParcel.
        this.uid.writeToParcel(parcel, 0);
        // The theme travels as its enum name, not its ordinal, so reading it back needs that name
        // to still exist in PassportTheme.
        parcel.writeString(this.theme.name());
        parcel.writeString(this.message);
        this.loginProperties.writeToParcel(parcel, 0);
    }

    public static final class Companion {
        /**
         * The byte argument is ignored, and the constructor does nothing.
         */
        public Companion(byte marker) {
        }
    }
}
