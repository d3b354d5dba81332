/*
 * Carries a person's profile (display name, first and last name, birthday string, optional gender
 * and a list of display names) and moves it between components either as a Parcel or wrapped in a
 * Bundle. toBundle and fromBundle share the key "person-profile". The Bundle path relies on the
 * Parcelable pair, where writeToParcel and PersonProfileCreator.createFromParcel must agree on
 * field order and on the presence flag before the gender. Equality, hashing and toString cover all
 * six fields and accept null in any of them.
 */
package com.yandex.strannik.internal.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportPersonProfile;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PersonProfile implements Parcelable, PassportPersonProfile {
    public static final Parcelable.Creator CREATOR;
    public final String displayName;
    public final String firstName;
    public final String lastName;
    public final String birthday;
    public final PassportGender gender;
    public final List<String> displayNames;

    static {
        new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        CREATOR = new PersonProfileCreator();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * No field is checked, so any of the six may be null. The list reference is stored as given.
     */
    public PersonProfile(String displayName, String firstName, String lastName, String birthday, PassportGender passportGender, List<String> displayNames) {
        this.displayName = displayName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = passportGender;
        this.displayNames = displayNames;
    }

    /**
     * Reads back what toBundle stored under "person-profile". A missing entry makes
     * Intrinsics.throwNpe throw a NullPointerException, and an entry of another Parcelable type
     * fails the cast with a ClassCastException.
     */
    public static final PersonProfile fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        Parcelable parcelable = bundle.getParcelable("person-profile");
        if (parcelable != null) {
            return (PersonProfile) parcelable;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Wraps this object in a new Bundle under the same key that fromBundle looks up.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("person-profile", this);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PersonProfile) {
                PersonProfile personProfile = (PersonProfile) obj;
                // Each field is compared with null awareness. displayNames is compared by list
                // contents, so a profile rebuilt from a Parcel as an ArrayList still equals the
                // original.
                if (Intrinsics.areEqual(this.displayName, personProfile.displayName) && Intrinsics.areEqual(this.firstName, personProfile.firstName) && Intrinsics.areEqual(this.lastName, personProfile.lastName) && Intrinsics.areEqual(this.birthday, personProfile.birthday) && Intrinsics.areEqual(this.gender, personProfile.gender) && Intrinsics.areEqual(this.displayNames, personProfile.displayNames)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String displayName = this.displayName;
        int i = 0;
        // The same 31-based fold as above, over six fields, with null counting as 0. For example,
        // when only displayNames is non-null with hash d, every earlier step stays 0 and the
        // result is d.
        int hashCode = (displayName != null ? displayName.hashCode() : 0) * 31;
        String firstName = this.firstName;
        int hashCode2 = (hashCode + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode3 = (hashCode2 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String birthday = this.birthday;
        int hashCode4 = (hashCode3 + (birthday != null ? birthday.hashCode() : 0)) * 31;
        PassportGender passportGender = this.gender;
        int hashCode5 = (hashCode4 + (passportGender != null ? passportGender.hashCode() : 0)) * 31;
        List<String> list = this.displayNames;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        return "PersonProfile(displayName=" + this.displayName + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", birthday=" + this.birthday + ", gender=" + this.gender + ", displayNames=" + this.displayNames + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // The four strings go first in this fixed order, and a null value is written as a null
        // string and read back as null.
        parcel.writeString(this.displayName);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.birthday);
        PassportGender passportGender = this.gender;
        // A leading flag marks whether the optional gender follows
        if (passportGender != null) {
            parcel.writeInt(1);
            parcel.writeString(passportGender.name());
        } else {
            parcel.writeInt(0);
        }
        // The list is written last, and createFromParcel rebuilds it as an ArrayList.
        parcel.writeStringList(this.displayNames);
    }

    public static final class PersonProfileCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            PassportGender passportGender;
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            String displayName = parcel.readString();
            String firstName = parcel.readString();
            String lastName = parcel.readString();
            String birthday = parcel.readString();
            // A non-zero value means a gender name follows, which is turned back into the enum by
            // name. Zero leaves gender null without reading another string, so the next read lands
            // on the list.
            if (parcel.readInt() != 0) {
                passportGender = Enum.valueOf(PassportGender.class, parcel.readString());
            } else {
                passportGender = null;
            }
            // createStringArrayList must be the last read, to match writeStringList as the last
            // write.
            return new PersonProfile(displayName, firstName, lastName, birthday, passportGender, parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested length with every slot null.
            return new PersonProfile[i];
        }
    }
}
