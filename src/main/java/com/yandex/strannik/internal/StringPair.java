/*
 * Holds two strings and makes them Parcelable. The string constructor passes each one through
 * CodeChallengeGenerator.prepare before storing it. The Parcel constructor restores the stored
 * values as written.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.country.CodeChallengeGenerator;

public class StringPair implements Parcelable {
    public final String first;
    public final String second;

    /**
     * Reads first, then second, matching writeToParcel; prepare is not applied again to unparceled
     * values.
     */
    public StringPair(Parcel parcel) {
        this.first = parcel.readString();
        this.second = parcel.readString();
    }

    public StringPair(String first, String second) {
        this.first = CodeChallengeGenerator.prepare(first);
        this.second = CodeChallengeGenerator.prepare(second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }

    /**
     * Android uses this creator to rebuild pairs and arrays of pairs.
     */
    public static final Creator<StringPair> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new StringPair(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new StringPair[i];
        }
    };
}
