/*
 * Immutable state carried through the phone-binding screens: login properties, track id, phone
 * number, package name, resend deadline, OAuth token and login action. Each change goes through a
 * with-method that returns a new instance and leaves the receiver as it was. The state is written
 * to a Parcel field by field, and the nested Creator reads the fields back in the same order.
 * Account and environment are not stored directly; they are read from the bind-phone parameters
 * inside the login properties.
 */
package com.yandex.strannik.internal.ui.bind_phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

/**
 * State of phone binding.
 */
public final class BindPhoneProperties extends DomikTrack implements Parcelable {

    /**
     * Must hold bindPhoneProperties for getContext, getEnvironment and getSelectedAccount to work.
     */
    public final LoginProperties properties;

    public final String trackId;

    /** User phone number */
    public final String phoneNumber;
    /** Time until which resending the code is denied */
    public final long denyResendUntil;
    /** Token used for OAuth authorization */
    public final OptionalString account;
    public final String packageName;
    public final PassportLoginAction loginAction;

    public BindPhoneProperties(
        LoginProperties properties,
        String trackId,
        String phoneNumber,
        String packageName,
        long denyResendUntil,
        OptionalString account,
        PassportLoginAction loginAction
    ) {
        // The superclass receives the properties, track id and phone number too, with its other
        // two arguments null. The overridden getters below return this class's own fields.
        super(properties, trackId, null, null, phoneNumber);
        this.properties = properties;
        this.trackId = trackId;
        this.phoneNumber = phoneNumber;
        this.packageName = packageName;
        this.denyResendUntil = denyResendUntil;
        this.account = account;
        this.loginAction = loginAction;
    }

    /**
     * Create empty state.
     *
     * @param properties login properties
     * @return instance of state
     */
    public static final BindPhoneProperties create(LoginProperties properties,
                                                   String packageName,
                                                   PassportLoginAction loginAction) {
        // Starts with no track id, no phone number, a deadline of 0 and no token. The interactor
        // creates a track when trackId is null.
        return new BindPhoneProperties(properties, null, null, packageName, 0, null, loginAction);
    }

    @Override
    public final Environment getEnvironment() {
        // Throws NullPointerException through getContext when no bind-phone parameters are set.
        return getContext().uid.environment;
    }

    public final BindPhoneProperties withPhoneNumber(String phoneNumber) {
        // Every other field is copied unchanged.
        return new BindPhoneProperties(properties, trackId, phoneNumber, packageName, denyResendUntil, account, loginAction);
    }

    /**
     * Throws when the login properties carry no bindPhoneProperties. getEnvironment and the interactor
     * both depend on this.
     */
    public final com.yandex.strannik.internal.BindPhoneProperties getContext() {
        com.yandex.strannik.internal.BindPhoneProperties params = properties.bindPhoneProperties;
        if (params == null) {
            throw new NullPointerException();
        }
        return params;
    }

    /** The account the phone is bound to. */
    public final Uid getSelectedAccount() {
        return getContext().uid;
    }

    public final BindPhoneProperties withTrackId(String trackId) {
        return new BindPhoneProperties(properties, trackId, phoneNumber, packageName, denyResendUntil, account, loginAction);
    }

    /**
     * Login properties.
     */
    @Override
    public final LoginProperties getProperties() {
        return properties;
    }

    /**
     * Returns track id.
     */
    @Override
    public final String getTrackId() {
        return trackId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns phone number.
     */
    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match createFromParcel exactly: properties, track id, phone number,
        // package name, deadline, token value, login action.
        properties.writeToParcel(parcel, 0);
        parcel.writeString(trackId);
        parcel.writeString(phoneNumber);
        parcel.writeString(packageName);
        parcel.writeLong(denyResendUntil);
        // Only the token string is written. A null token, or one whose value is null, is written
        // as null and read back as a null account.
        parcel.writeString(this.account != null ? this.account.value : null);
        // Stored by enum name, so a null loginAction throws here.
        parcel.writeString(loginAction.name());
    }

    public static final class BindPhoneStateCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            LoginProperties properties =
                LoginProperties.CREATOR.createFromParcel(in);
            String trackId = in.readString();
            String phoneNumber = in.readString();
            String packageName = in.readString();
            long denyResendUntil = in.readLong();
            String accountValue = in.readString();

            OptionalString account = accountValue != null ? OptionalString.of(accountValue) : null;
            // valueOf throws on a name that is not a PassportLoginAction constant.
            PassportLoginAction loginAction = PassportLoginAction.valueOf(in.readString());
            return new BindPhoneProperties(properties, trackId, phoneNumber, packageName,
                denyResendUntil, account, loginAction);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BindPhoneProperties[size];
        }
    }

    /**
     * Android looks up this field by the name CREATOR when it rebuilds the state from a Parcel.
     */
    public static final Creator CREATOR =
        new BindPhoneStateCreator();
}
