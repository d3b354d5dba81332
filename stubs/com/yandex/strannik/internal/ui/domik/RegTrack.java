package com.yandex.strannik.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;

import java.util.Collections;
import java.util.List;

// Stand-in for the sign-in SDK class RegTrack (the maker's, missing from the checkout; never taken from a registry).
// The track of a registration, handed from screen to screen under "track": besides what every track carries, the
// new account's first and last name, the country and language of the phone number, whether it is the
// forgotten-login flow, and where the registration was started from. Each with... call returns a new track.
public class RegTrack extends DomikTrack implements Parcelable, RegistrationPasswordFragment.LoginSuggestionsProvider {
    public final LoginProperties properties;
    public final LoginProperties loginProperties;
    public final String trackId;
    public final String login;
    public final String password;
    public final String phoneNumber;
    public final String firstName;
    public final String lastName;
    public final String countryCode;
    public final String language;
    /** The forgotten-login flow: the user looks for the accounts of a phone number instead of making one. */
    public final boolean isLoginFlow;
    public final boolean fromLoginRepair;
    /** Where the registration was started from. */
    public final String origin;
    /** The code the backend sent to the phone number, once asked for. */
    public final String confirmationCode;
    /** Sign in as a phone-number-only account once the phone is confirmed, whatever the account filter allows. */
    public boolean forcePhonish;

    public RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                    String firstName, String lastName, String countryCode, String language, boolean isLoginFlow,
                    String origin) {
        this(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode, language, isLoginFlow,
                origin, null);
    }

    public RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                    String firstName, String lastName, String countryCode, String language, boolean isLoginFlow,
                    String origin, String confirmationCode) {
        super(properties, trackId, login, password, phoneNumber);
        this.properties = properties;
        this.loginProperties = properties;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryCode = countryCode;
        this.language = language;
        this.isLoginFlow = isLoginFlow;
        this.fromLoginRepair = isLoginFlow;
        this.origin = origin;
        this.confirmationCode = confirmationCode;
    }

    public RegTrack(LoginProperties properties, String trackId, String login, String password, String phoneNumber,
                    String firstName, String lastName) {
        this(properties, trackId, login, password, phoneNumber, firstName, lastName, null, null, false, null);
    }

    /** A registration started from the sign-in screen: the track id and what was typed there go on. */
    public static RegTrack from(AuthTrack authTrack) {
        return new RegTrack(authTrack.properties, authTrack.trackId, null, null, authTrack.phoneNumber, null, null,
                null, null, false, authTrack.origin);
    }

    public RegTrack withLogin(String login) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode,
                language, isLoginFlow, origin, confirmationCode);
    }

    public RegTrack withPassword(String password) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode,
                language, isLoginFlow, origin, confirmationCode);
    }

    public RegTrack withTrackId(String trackId) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode,
                language, isLoginFlow, origin, confirmationCode);
    }

    public RegTrack withPhoneNumber(String phoneNumber) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode,
                language, isLoginFlow, origin, confirmationCode);
    }

    public RegTrack withConfirmationCode(String confirmationCode) {
        return new RegTrack(properties, trackId, login, password, phoneNumber, firstName, lastName, countryCode,
                language, isLoginFlow, origin, confirmationCode);
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    /** A registration's track carries no login suggestions: the login-and-password screen shows none. */
    @Override
    public List<String> getSuggestions() {
        return Collections.emptyList();
    }

    /** The login typed so far, to fill the login field with. */
    @Override
    public String getSavedLogin() {
        return login;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", this);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(properties, flags);
        parcel.writeString(trackId);
        parcel.writeString(login);
        parcel.writeString(password);
        parcel.writeString(phoneNumber);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(countryCode);
        parcel.writeString(language);
        parcel.writeInt(isLoginFlow ? 1 : 0);
        parcel.writeString(origin);
        parcel.writeString(confirmationCode);
    }

    public static final Parcelable.Creator<RegTrack> CREATOR = new Parcelable.Creator<RegTrack>() {
        @Override
        public RegTrack createFromParcel(Parcel in) {
            LoginProperties properties = in.readParcelable(RegTrack.class.getClassLoader());
            return new RegTrack(properties, in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1,
                    in.readString(), in.readString());
        }

        @Override
        public RegTrack[] newArray(int size) {
            return new RegTrack[size];
        }
    };

    public static final class Factory {
        public static RegTrack fromAuthTrack(AuthTrack authTrack) {
            return from(authTrack);
        }
    }
}
