/*
 * Holds the state of the social registration flow: the master account, the login properties, and
 * the values gathered along the way, plus a phone number set after construction. Each with method
 * builds a new track from the current fields with one or two values replaced and passes it through
 * keepPhoneNumber, because phoneNumber is not a constructor argument and would otherwise be lost
 * in the copy. fromBaseTrack and fromLoginProperties start a track with only the properties, the
 * account and, for the first, a first name. writeToParcel and CREATOR must keep the same field
 * order, with phoneNumber last. The getters for social code, social state, suggestions and
 * password throw NullPointerException while the value is unset.
 */
package com.yandex.strannik.internal.ui.domik.social;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.MasterAccountDomikResult;
import com.yandex.strannik.internal.ui.domik.chooselogin.BaseLoginFragment;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRegistrationTrack extends DomikTrack implements Parcelable,
        RegistrationPasswordFragment.LoginSuggestionsProvider, BaseLoginFragment.LoginSuggestionsSource {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    public static final Creator<SocialRegistrationTrack> CREATOR = new Creator<SocialRegistrationTrack>() {
        @Override
        public SocialRegistrationTrack createFromParcel(Parcel in) {
            LoginProperties loginProperties = LoginProperties.CREATOR.createFromParcel(in);
            // The account bundle is read with AccountInfo's class loader so its contents can be
            // unparcelled; a null bundle throws NullPointerException.
            Bundle bundle = in.readBundle(AccountInfo.class.getClassLoader());
            if (bundle == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The reads map by position onto trackId, login, firstName, lastName, socialCode,
            // socialState, loginSuggestions, country, password and secret.
            SocialRegistrationTrack track = new SocialRegistrationTrack(
                    loginProperties,
                    com.yandex.strannik.internal.util.BundleUtil.accountFromBundle(bundle),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.createStringArrayList(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
            // phoneNumber is not a constructor argument, so it is read last and assigned after
            // construction.
            track.phoneNumber = in.readString();
            return track;
        }

        @Override
        public SocialRegistrationTrack[] newArray(int size) {
            return new SocialRegistrationTrack[size];
        }
    };

    @NonNull
    public final LoginProperties loginProperties;
    @NonNull
    public final AccountInfo masterAccount;
    @Nullable
    public final String trackId;
    @Nullable
    public final String login;
    @Nullable
    public final String firstName;
    @Nullable
    public final String lastName;
    @Nullable
    public final String socialCode;
    @Nullable
    public final String socialState;
    /**
     * getSuggestions throws when this is null, while getSavedLogin falls back to its first entry.
     */
    @Nullable
    public final List<String> loginSuggestions;
    @Nullable
    public final String country;
    @Nullable
    public final String password;
    @Nullable
    public final String secret;

    /**
     * Carries over only the base track's login properties and first name; every other field starts
     * null, phoneNumber included.
     */
    @NonNull
    public static SocialRegistrationTrack fromBaseTrack(@NonNull DomikTrack baseTrack,
                                                        @NonNull AccountInfo masterAccount) {
        if (baseTrack == null) {
            Intrinsics.checkNotNullParameter(null, "baseTrack");
            throw null;
        }
        if (masterAccount == null) {
            Intrinsics.checkNotNullParameter(null, "masterAccount");
            throw null;
        }
        return new SocialRegistrationTrack(
                baseTrack.getLoginProperties(),
                masterAccount,
                null,
                null,
                baseTrack.getFirstName(),
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Same as fromBaseTrack but without a first name, so only the properties and the account are
     * set.
     */
    @NonNull
    public static SocialRegistrationTrack fromLoginProperties(@NonNull LoginProperties loginProperties,
                                                        @NonNull AccountInfo masterAccount) {
        if (loginProperties == null) {
            Intrinsics.checkNotNullParameter(null, "loginProperties");
            throw null;
        }
        if (masterAccount == null) {
            Intrinsics.checkNotNullParameter(null, "masterAccount");
            throw null;
        }
        return new SocialRegistrationTrack(
                loginProperties,
                masterAccount,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * Copies every field, replaces the login and carries phoneNumber over, as each with method
     * does.
     */
    public final SocialRegistrationTrack withLogin(@NonNull String login) {
        if (login == null) {
            Intrinsics.checkNotNullParameter(null, "login");
            throw null;
        }
        return keepPhoneNumber(new SocialRegistrationTrack(
                this.loginProperties,
                this.masterAccount,
                this.trackId,
                login,
                this.firstName,
                this.lastName,
                this.socialCode,
                this.socialState,
                this.loginSuggestions,
                this.country,
                this.password,
                this.secret
        ));
    }

    /**
     * Either argument may be null, which clears the stored value; getSocialCode or getSocialState
     * then throw.
     */
    public final SocialRegistrationTrack withSocialState(@Nullable String socialCode, @Nullable String socialState) {
        return keepPhoneNumber(new SocialRegistrationTrack(
                this.loginProperties,
                this.masterAccount,
                this.trackId,
                this.login,
                this.firstName,
                this.lastName,
                socialCode,
                socialState,
                this.loginSuggestions,
                this.country,
                this.password,
                this.secret
        ));
    }

    public final SocialRegistrationTrack withLoginSuggestions(@NonNull List<String> loginSuggestions) {
        if (loginSuggestions == null) {
            Intrinsics.checkNotNullParameter(null, "loginSuggestions");
            throw null;
        }
        return keepPhoneNumber(new SocialRegistrationTrack(
                this.loginProperties,
                this.masterAccount,
                this.trackId,
                this.login,
                this.firstName,
                this.lastName,
                this.socialCode,
                this.socialState,
                loginSuggestions,
                this.country,
                this.password,
                this.secret
        ));
    }

    public final SocialRegistrationTrack withCountry(@NonNull String country) {
        if (country == null) {
            Intrinsics.checkNotNullParameter(null, "country");
            throw null;
        }
        return keepPhoneNumber(new SocialRegistrationTrack(
                this.loginProperties,
                this.masterAccount,
                this.trackId,
                this.login,
                this.firstName,
                this.lastName,
                this.socialCode,
                this.socialState,
                this.loginSuggestions,
                country,
                this.password,
                this.secret
        ));
    }

    /**
     * Properties, track id, login and names go up to DomikTrack and are also kept in this class's
     * own fields.
     */
    public SocialRegistrationTrack(
            @NonNull LoginProperties loginProperties,
            @NonNull AccountInfo masterAccount,
            @Nullable String trackId,
            @Nullable String login,
            @Nullable String firstName,
            @Nullable String lastName,
            @Nullable String socialCode,
            @Nullable String socialState,
            @Nullable List<String> loginSuggestions,
            @Nullable String country,
            @Nullable String password,
            @Nullable String secret
    ) {
        super(
                loginProperties,
                trackId,
                login,
                firstName,
                lastName
        );
        this.loginProperties = loginProperties;
        this.masterAccount = masterAccount;
        this.trackId = trackId;
        this.login = login;
        this.firstName = firstName;
        this.lastName = lastName;
        this.socialCode = socialCode;
        this.socialState = socialState;
        this.loginSuggestions = loginSuggestions;
        this.country = country;
        this.password = password;
        this.secret = secret;
    }

    /**
     * Returns the environment of the master account's uid; checkNotNullExpressionValue throws if
     * the account returns no uid.
     */
    @NonNull
    public Environment getUid() {
        Uid uid = this.masterAccount.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "masterAccount.uid");
        return uid.environment;
    }

    @Nullable
    @Override
    public final String getLogin() {
        return this.login;
    }

    @Nullable
    @Override
    public String getTrackId() {
        return this.trackId;
    }

    @NonNull
    @Override
    public LoginProperties getLoginProperties() {
        return this.loginProperties;
    }

    @Nullable
    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Nullable
    @Override
    public String getFirstName() {
        return this.firstName;
    }

    @NonNull
    public final OptionalString getMasterToken() {
        OptionalString masterToken = this.masterAccount.getMasterToken();
        Intrinsics.checkNotNullExpressionValue(masterToken, "masterAccount.masterToken");
        return masterToken;
    }

    /**
     * Throws NullPointerException when no social code was set, for example on a track built by
     * fromLoginProperties that never passed through withSocialState.
     */
    @NonNull
    public final String getSocialCode() {
        String socialCode = this.socialCode;
        if (socialCode != null) {
            return socialCode;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @NonNull
    @Override
    public final List<String> getSuggestions() {
        List<String> list = this.loginSuggestions;
        if (list != null) {
            return list;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @NonNull
    public final String getSocialState() {
        String socialState = this.socialState;
        if (socialState != null) {
            return socialState;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Prefers the chosen login, falls back to the first suggestion, and returns null when neither
     * exists. Example: login null with suggestions [a, b] gives a, and an empty list gives null.
     */
    @Nullable
    @Override
    public final String getSavedLogin() {
        String login = this.login;
        if (login == null) {
            List<String> list = this.loginSuggestions;
            if (list != null) {
                return kotlin.collections.CollectionsKt.firstOrNull(list);
            }
            return null;
        }
        return login;
    }

    @NonNull
    public final String getPassword() {
        String password = this.password;
        if (password != null) {
            return password;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Flags 6 need a password only when the filter excludes social accounts, flags 5 only when it
     * excludes lite accounts, and any other flags value never needs one. Example: flags 5 with
     * includeLite false returns true.
     */
    public final boolean isPasswordRequired() {
        if (this.masterAccount.getFlags() == 6) {
            return !this.loginProperties.filter.includeSocial;
        }
        return this.masterAccount.getFlags() == 5 && !this.loginProperties.filter.includeLite;
    }

    @NonNull
    public final MasterAccountDomikResult getLoginAction() {
        return new MasterAccountDomikResult(this.masterAccount, PassportLoginAction.SOCIAL, true);
    }

    /** The phone number typed on the registration's phone screen, carried by every copy of the track. */
    public String phoneNumber;

    /**
     * Copies this track's phoneNumber onto a freshly built copy; every with method routes through
     * here because the constructor does not take the number.
     */
    private SocialRegistrationTrack keepPhoneNumber(SocialRegistrationTrack copy) {
        copy.phoneNumber = this.phoneNumber;
        return copy;
    }

    /**
     * The copy first inherits the current number and then gets the argument, so passing null
     * clears it.
     */
    public final SocialRegistrationTrack withPhoneNumber(@Nullable String phoneNumber) {
        SocialRegistrationTrack copy = keepPhoneNumber(new SocialRegistrationTrack(this.loginProperties, this.masterAccount,
                this.trackId, this.login, this.firstName, this.lastName, this.socialCode, this.socialState,
                this.loginSuggestions, this.country, this.password, this.secret));
        copy.phoneNumber = phoneNumber;
        return copy;
    }

    public final SocialRegistrationTrack withTrackId(@Nullable String trackId) {
        return keepPhoneNumber(new SocialRegistrationTrack(this.loginProperties, this.masterAccount, trackId,
                this.login, this.firstName, this.lastName, this.socialCode, this.socialState, this.loginSuggestions,
                this.country, this.password, this.secret));
    }

    public final SocialRegistrationTrack withName(@Nullable String firstName, @Nullable String lastName) {
        return keepPhoneNumber(new SocialRegistrationTrack(this.loginProperties, this.masterAccount, this.trackId,
                this.login, firstName, lastName, this.socialCode, this.socialState, this.loginSuggestions, this.country,
                this.password, this.secret));
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract that CREATOR reads back; phoneNumber is written last to
     * match its assignment after construction.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        this.loginProperties.writeToParcel(parcel, 0);
        // The account travels as a Bundle from BundleUtil.toBundle, which createFromParcel turns
        // back into an account through accountFromBundle.
        parcel.writeBundle(com.yandex.strannik.internal.util.BundleUtil.toBundle(this.masterAccount));
        parcel.writeString(this.trackId);
        parcel.writeString(this.login);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.socialCode);
        parcel.writeString(this.socialState);
        parcel.writeStringList(this.loginSuggestions);
        parcel.writeString(this.country);
        parcel.writeString(this.password);
        parcel.writeString(this.secret);
        parcel.writeString(this.phoneNumber);
    }
}
