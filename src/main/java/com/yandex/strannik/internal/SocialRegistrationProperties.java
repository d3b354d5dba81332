/*
 * Pairs an optional Uid with an optional message and carries them across Parcels and into the
 * public properties interface it implements. writeToParcel and the nested creator share one
 * layout: an int flag, then the Uid when the flag is set, then the message. The nested factory
 * turns an interface instance back into this class with a freshly built Uid. Equality and hashing
 * cover both fields and treat null as an ordinary value.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportSocialRegistrationProperties;


import kotlin.jvm.internal.Intrinsics;

public final class SocialRegistrationProperties implements Parcelable, PassportSocialRegistrationProperties {
    public static final Parcelable.Creator CREATOR = new SocialRegistrationPropertiesCreator();
    /**
     * The byte passed to the factory constructor is ignored, and the factory's only method is
     * static.
     */
    public static final SocialRegistrationPropertiesFactory Factory = new SocialRegistrationPropertiesFactory((byte) 0);
    public final String message;
    public final Uid uid;

    public SocialRegistrationProperties(Uid uid, String message) {
        this.uid = uid;
        this.message = message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null parcel throws through Intrinsics before anything is written; the throw after that
        // call is not reached.
        if (parcel != null) {
            Uid uid = this.uid;
            if (uid != null) {
                // Writes 1 and then the Uid, or 0 alone, so the reader knows whether a Uid
                // follows; the message is written after in both cases and may be null.
                parcel.writeInt(1);
                uid.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(this.message);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SocialRegistrationProperties(uid=");
        sb.append(this.uid);
        sb.append(", message=");
        return sb.append(this.message).append(")").toString();
    }

    @Override
    public final int hashCode() {
        Uid uid = this.uid;
        int i = 0;
        // A null uid or message adds 0; for a uid hash h and a message hash m the result is h * 31
        // + m.
        int hashCode = (uid != null ? uid.hashCode() : 0) * 31;
        String message = this.message;
        if (message != null) {
            i = message.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SocialRegistrationProperties) {
                SocialRegistrationProperties socialRegistrationProperties = (SocialRegistrationProperties) obj;
                if (Intrinsics.areEqual(this.uid, socialRegistrationProperties.uid) && Intrinsics.areEqual(this.message, socialRegistrationProperties.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class SocialRegistrationPropertiesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Uid uid;
            if (parcel != null) {
                // Any nonzero flag means a Uid follows; the read order must match writeToParcel,
                // or the message would be read from the wrong position.
                if (parcel.readInt() != 0) {
                    uid = (Uid) Uid.CREATOR.createFromParcel(parcel);
                } else {
                    uid = null;
                }
                return new SocialRegistrationProperties(uid, parcel.readString());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new SocialRegistrationProperties[i];
        }
    }

    public static final class SocialRegistrationPropertiesFactory {
        public SocialRegistrationPropertiesFactory(byte marker) {
        }

        public static SocialRegistrationProperties fromPassportProperties(PassportSocialRegistrationProperties passportSocialRegistrationProperties) {
            Uid uid;
            if (passportSocialRegistrationProperties != null) {
                // The cast requires this exact class; any other implementation of the interface
                // throws ClassCastException here.
                SocialRegistrationProperties socialRegistrationProperties = (SocialRegistrationProperties) passportSocialRegistrationProperties;
                Uid uid2 = socialRegistrationProperties.uid;
                if (uid2 != null) {
                    // The Uid is rebuilt from its environment and value through Uid.UidFactory,
                    // while the message string is passed on as is.
                    Uid.UidFactory uidFactory = Uid.Companion;
                    uid = Uid.UidFactory.fromPassportUid(uid2);
                } else {
                    uid = null;
                }
                return new SocialRegistrationProperties(uid, socialRegistrationProperties.message);
            }
            Intrinsics.checkNotNullParameter(null, "passportSocialRegistrationProperties");
            throw null;
        }
    }
}
