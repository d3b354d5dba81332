/*
 * Extends the client credentials with an encrypted id and secret and makes the result Parcelable.
 * The parceled form holds the inherited first and second strings followed by the two encrypted
 * strings, and the parcel constructor lets super(parcel) run before it reads the last two.
 * Instances can also be taken from a Bundle or copied from the public credentials interface.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportCredentials;
import com.yandex.strannik.internal.ClassLoaders;

public final class ClientCredentials2 extends ClientCredentials implements Parcelable, PassportCredentials {
    public static final Parcelable.Creator<ClientCredentials2> CREATOR = new Parcelable.Creator<ClientCredentials2>() {
        @Override
        public ClientCredentials2 createFromParcel(Parcel parcel) {
            return new ClientCredentials2(parcel);
        }

        @Override
        public ClientCredentials2[] newArray(int size) {
            return new ClientCredentials2[size];
        }
    };
    public final String encryptedId;
    public final String encryptedSecret;

    public static ClientCredentials2 fromBundle(Bundle bundle) {
        bundle.setClassLoader(ClassLoaders.getClassLoader());
        // getParcelable gives null when the key is missing, so this returns null rather than
        // throwing.
        return (ClientCredentials2) bundle.getParcelable("client-credentials");
    }

    public static ClientCredentials2 fromCredentials(PassportCredentials passportCredentials) {
        // Cast to this class; any other implementation of the interface throws ClassCastException.
        ClientCredentials2 clientCredentials2 = (ClientCredentials2) passportCredentials;
        return new ClientCredentials2(clientCredentials2.encryptedId, clientCredentials2.encryptedSecret);
    }

    public ClientCredentials2(Parcel parcel) {
        super(parcel);
        this.encryptedId = parcel.readString();
        this.encryptedSecret = parcel.readString();
    }

    public ClientCredentials2(String encryptedId, String encryptedSecret) {
        // The same two strings go both to the superclass and to the encrypted fields.
        super(encryptedId, encryptedSecret);
        this.encryptedId = encryptedId;
        this.encryptedSecret = encryptedSecret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means an instance of a subclass is never equal. Only the two
        // encrypted strings take part in equality, as in hashCode.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ClientCredentials2 clientCredentials2 = (ClientCredentials2) obj;
        if (!this.encryptedId.equals(clientCredentials2.encryptedId)) {
            return false;
        }
        return this.encryptedSecret.equals(clientCredentials2.encryptedSecret);
    }

    public int hashCode() {
        return (this.encryptedId.hashCode() * 31) + this.encryptedSecret.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ClientCredentials2.class.getSimpleName());
        stringBuilder.append('{');
        stringBuilder.append("encryptedId='");
        stringBuilder.append(this.encryptedId);
        stringBuilder.append('\'');
        stringBuilder.append(", encryptedSecret='");
        stringBuilder.append(this.encryptedSecret);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must stay first, second, encryptedId, encryptedSecret to match the parcel
        // constructor.
        parcel.writeString(this.first);
        parcel.writeString(this.second);
        parcel.writeString(this.encryptedId);
        parcel.writeString(this.encryptedSecret);
    }
}
