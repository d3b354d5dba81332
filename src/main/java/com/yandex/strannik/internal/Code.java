/*
 * Holds an authorization code as an environment, a string value and an integer expiry, and carries
 * it between components either inside a Bundle under the key "passport-code" or written directly
 * to a Parcel. toBundle stores the object under that key, and fromBundle sets the class loader
 * before reading it back, throwing if the key holds nothing. writeToParcel and CodeCreator must
 * handle the fields in the same order: environment, value, expiresIn.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportCode;
import com.yandex.strannik.internal.ClassLoaders;

import kotlin.jvm.internal.Intrinsics;

public final class Code implements Parcelable, PassportCode {

    public final Environment environment;

    public final String value;

    public final int expiresIn;

    /**
     * Null environment or value is rejected with a NullPointerException from the Kotlin intrinsic;
     * expiresIn is stored as given, with no range check.
     */
    public Code(Environment environment, String value, int expiresIn) {
        if (environment == null) {
            Intrinsics.checkNotNullParameter(null, "environment");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }
        this.environment = environment;
        this.value = value;
        this.expiresIn = expiresIn;
    }

    public static final Code fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // The bundle needs this class loader to rebuild Code and its Environment when it
        // unparcels them.
        bundle.setClassLoader(ClassLoaders.getClassLoader());
        // getParcelable yields null when the key is missing, which falls through to the exception
        // below.
        Code code = (Code) bundle.getParcelable("passport-code");
        if (code != null) {
            return code;
        }
        // The message reads "No Code() in the bundle under key 'passport-code'".
        StringBuilder builder = new StringBuilder("No ");
        builder.append(Code.class.getSimpleName());
        builder.append("() in the bundle under key 'passport-code'");
        throw new IllegalArgumentException(builder.toString());
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key must match the one fromBundle reads, or the round trip fails.
        bundle.putParcelable("passport-code", this);
        return bundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise all three fields must match.
        if (this != obj) {
            if (obj instanceof Code) {
                Code code = (Code) obj;
                if (Intrinsics.areEqual(this.environment, code.environment) && Intrinsics.areEqual(this.value, code.value)) {
                    if (this.expiresIn == code.expiresIn) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Environment environment = this.environment;
        int valueHash = 0;
        // The fields are folded with multiplier 31, e.g. environment hash 1, value hash 2,
        // expiresIn 3 gives (1*31+2)*31+3 = 1026; a null field counts as 0.
        int hashCode = (environment != null ? environment.hashCode() : 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return ((hashCode + valueHash) * 31) + this.expiresIn;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Code(environment=");
        builder.append(this.environment);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", expiresIn=");
        builder.append(this.expiresIn);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // createFromParcel reads the fields back in this same order, so the two must change
            // together.
            parcel.writeParcelable(this.environment, flags);
            parcel.writeString(this.value);
            parcel.writeInt(this.expiresIn);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    public static final class CodeCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Java evaluates the arguments left to right, so the reads follow the write order;
                // a null string read here makes the constructor throw.
                return new Code((Environment) parcel.readParcelable(Code.class.getClassLoader()), parcel.readString(), parcel.readInt());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new Code[size];
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild Code from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CodeCreator();

    // PassportCode's member.
    @Override
    public final String getValue() {
        // Returns only the code string, leaving out environment and expiry.
        return value;
    }
}
