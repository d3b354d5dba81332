/*
 * Identifies an account by an Environment and a positive long, and moves that pair through
 * Parcels, Bundles and a text form. The constructor enforces both rules, so every path that builds
 * a Uid, including the parcel creator and the factory, fails on a null environment or on a value
 * of zero or less. serialize writes the environment's integer, a ':' and the value; deserialize
 * splits at the first ':' and returns null for a missing part or for a non-numeric or non-positive
 * value. toBundle and fromBundleOrNull share the key passport-uid.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFormatException;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportUid;
import com.yandex.strannik.internal.ClassLoaders;

import kotlin.jvm.internal.Intrinsics;

public final class Uid implements Parcelable, PassportUid {
    public static final UidFactory Companion = new UidFactory((byte) 0);
    public static final Parcelable.Creator CREATOR = new UidCreator();
    public final Environment environment;
    public final long value;

    public Uid(Environment environment, long value) {
        if (environment != null) {
            this.environment = environment;
            this.value = value;
            // A value of zero or less, such as 0 or -7, throws IllegalArgumentException; a null
            // environment has already thrown before this point.
            if (this.value <= 0) {
                throw new IllegalArgumentException("uid value must be a positive number");
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "environment");
        throw null;
    }

    /**
     * These static methods forward to UidFactory's static methods, so callers need neither
     * Companion nor a factory instance.
     */
    public static final Uid fromBundle(Bundle bundle) {
        return UidFactory.fromBundle(bundle);
    }

    public static final Uid fromPassportUid(PassportUid passportUid) {
        return UidFactory.fromPassportUid(passportUid);
    }

    public static final Uid of(Environment environment, long value) {
        return UidFactory.of(environment, value);
    }

    public static final Uid deserialize(String serialized) {
        return UidFactory.deserialize(serialized);
    }

    public static final Uid fromBundleOrNull(Bundle bundle) {
        return UidFactory.fromBundleOrNull(bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // The environment is written as a Parcelable before the long, and UidCreator must read
            // them back in that order.
            parcel.writeParcelable(this.environment, i);
            parcel.writeLong(this.value);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    @Override
    public final String toString() {
        return "Uid(environment=" + this.environment + ", value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        Environment environment = this.environment;
        int hashCode = (environment != null ? environment.hashCode() : 0) * 31;
        long value = this.value;
        // Folds the 64-bit value into an int. For value 4294967296 (2^32), value ^ (value >>> 32) is
        // 4294967297, which casts to 1.
        return hashCode + ((int) (value ^ (value >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Uid) {
                Uid uid = (Uid) obj;
                if (Intrinsics.areEqual(this.environment, uid.environment)) {
                    if (this.value == uid.value) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public static final class UidCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // The environment is read with Uid's class loader; if it comes back null, the
                // constructor throws instead of returning a Uid.
                return new Uid((Environment) parcel.readParcelable(Uid.class.getClassLoader()), parcel.readLong());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new Uid[i];
        }
    }

    public static final class UidFactory {
        public UidFactory(byte marker) {
        }

        public static Uid deserialize(String serialized) {
            if (serialized != null) {
                // Only the first ':' counts, so in "1:2:3" the value part is "2:3", which fails to
                // parse and gives null.
                int index = kotlin.text.StringsKt.indexOf(serialized, ':', 0, false);
                // An index of -1 (no ':'), 0 (empty environment part) or the last position (empty
                // value) each give null; for "1:42" the index is 1 and the parts are "1" and "42".
                if (index <= 0 || index == serialized.length() - 1) {
                    return null;
                }
                String environmentString = serialized.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(environmentString, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String valueString = serialized.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(valueString, "(this as java.lang.String).substring(startIndex)");
                long parseLong;
                try {
                    // Non-numeric text, and numbers beyond the long range, throw
                    // NumberFormatException, which is turned into null.
                    parseLong = Long.parseLong(valueString);
                } catch (NumberFormatException unused) {
                    return null;
                }
                // Zero and negative values are rejected here, so the call to of below never
                // reaches the constructor's exception.
                if (parseLong <= 0) {
                    return null;
                }
                UidFactory uidFactory = Uid.Companion;
                Environment environment = Environment.from(environmentString);
                Intrinsics.checkNotNullExpressionValue(environment, "Environment.from(environmentString)");
                return of(environment, parseLong);
            } else {
                Intrinsics.checkNotNullParameter(null, "serialized");
                throw null;
            }
        }

        public static Uid of(Environment environment, long value) {
            if (environment != null) {
                return new Uid(environment, value);
            }
            Intrinsics.checkNotNullParameter(null, "environment");
            throw null;
        }

        // fromPassportUid and of under the name the properties and the login result call them by.
        public static Uid from(PassportUid passportUid) {
            return fromPassportUid(passportUid);
        }

        public static Uid from(Environment environment, long value) {
            return of(environment, value);
        }

        public static Uid fromPassportUid(PassportUid passportUid) {
            if (passportUid != null) {
                // Any PassportUid implementation is accepted through the interface's getters.
                Environment environment = Environment.from(passportUid.getEnvironment());
                Intrinsics.checkNotNullExpressionValue(environment, "Environment.from(passportUid.environment)");
                // Environment.from is applied to whatever getEnvironment returns, and the value
                // must still be positive or the constructor throws.
                return new Uid(environment, passportUid.getValue());
            }
            Intrinsics.checkNotNullParameter(null, "passportUid");
            throw null;
        }

        public static Uid fromBundleOrNull(Bundle bundle) {
            if (bundle != null) {
                // The class loader is set on the caller's own Bundle so that getParcelable can
                // resolve Uid; a missing key returns null.
                bundle.setClassLoader(ClassLoaders.get());
                return (Uid) bundle.getParcelable("passport-uid");
            }
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }

        public static Uid fromBundle(Bundle bundle) {
            if (bundle != null) {
                Uid fromBundleOrNull = fromBundleOrNull(bundle);
                if (fromBundleOrNull != null) {
                    return fromBundleOrNull;
                }
                // Unlike fromBundleOrNull, a missing Uid is an error here and is reported as a
                // ParcelFormatException.
                throw new ParcelFormatException("Invalid parcelable " + Uid.class.getSimpleName() + " in the bundle");
            }
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }

    public final String serialize() {
        // For an environment whose integer is 1 and a value of 42 this gives "1:42", the form
        // deserialize splits at its first ':'.
        return String.valueOf(this.environment.integer) + ":" + String.valueOf(this.value);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Stored under passport-uid, the key fromBundleOrNull reads back.
        bundle.putParcelable("passport-uid", this);
        return bundle;
    }

    // PassportUid's members.
    @Override
    public final long getValue() {
        return value;
    }

    @Override
    public final Environment getEnvironment() {
        return environment;
    }
}
